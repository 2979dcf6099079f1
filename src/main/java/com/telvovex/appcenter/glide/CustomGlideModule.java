/*
 * Registers the app's Glide module and sets Glide's log level to verbose, so Glide writes its most
 * detailed logging.
 */
package com.telvovex.appcenter.glide;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide Module
 */
public class CustomGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setLogLevel(Log.VERBOSE);
    }
}
