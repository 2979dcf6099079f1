/*
 * Fixes the setup order for every subclass: onCreate sets the layout from getLayoutId, then calls
 * bindViews, then setupViews, so setupViews can use the views found in bindViews.
 */
package com.telvovex.appcenter.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity<T> extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        bindViews(savedInstanceState);
        setupViews();
    }

    public abstract int getLayoutId();

    public abstract void bindViews(Bundle savedInstanceState);

    public abstract void setupViews();
}
