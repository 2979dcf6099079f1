/*
 * Gives the process one lazily built database named "app_database", created from the application
 * context through h.a_2, and declares cacheDao for the subclass to implement.
 */
package com.example.appcenter.database;

import android.content.Context;

import b.q.h;

import client.core.app.database.dao.CacheDao;

public abstract class AppRoomDatabase extends h {
    public static volatile AppRoomDatabase instance = null;

    /**
     * Double-checked locking: the volatile field lets the unlocked check see a fully built
     * instance, and the second check inside the lock stops two threads from both building one. The
     * application context is used instead of the caller's context.
     */
    public static AppRoomDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppRoomDatabase.class) {
                if (instance == null) {
                    Context applicationContext = context.getApplicationContext();
                    if ("app_database".trim().length() == 0) {
                        throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                    }
                    instance = (AppRoomDatabase) new h.a_2<>(applicationContext, AppRoomDatabase.class, "app_database").a();
                }
            }
        }
        return instance;
    }

    public abstract CacheDao cacheDao();

}
