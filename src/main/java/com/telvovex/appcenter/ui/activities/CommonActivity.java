package com.telvovex.appcenter.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the search screen: an AppCompatActivity, so the screen can host its navigation
 * fragments.
 */
public class CommonActivity extends AppCompatActivity {
}
