package com.telvovex.appcenter.database;

import android.content.Context;

import app.data.dao.AppCacheDao;
import b.s.h_2;

/**
 * Lazily created process-wide singleton backed by the file "app_center_database_2".
 */
public abstract class AppRoomDatabase extends h_2 {
    public static volatile AppRoomDatabase instance = null;

    public static AppRoomDatabase getInstance(Context context) {
        // Double-checked locking; the volatile field makes the second check see a fully built
        // instance.
        if (instance == null) {
            synchronized (AppRoomDatabase.class) {
                if (instance == null) {
                    // Uses the application context so the singleton does not hold on to an
                    // Activity.
                    h_2.a_2 builder = a.a.a.a.a_2.a(context.getApplicationContext(),
                            AppRoomDatabase.class, "app_center_database_2");
                    builder.h = true;
                    instance = (AppRoomDatabase) builder.a();
                }
            }
        }
        return instance;
    }

    public abstract AppCacheDao getAppCacheDao();
}
