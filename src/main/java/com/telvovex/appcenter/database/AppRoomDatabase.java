/*
 * Supplies one shared Room database per process, stored in a file named app_center_database_2.
 * Access to it goes through the AppCacheDao.
 */
package com.telvovex.appcenter.database;

import android.content.Context;

import app.data.dao.AppCacheDao;
import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class AppRoomDatabase extends RoomDatabase {
    /**
     * volatile makes a thread that reads a non-null instance also see the fully built object. The
     * double-checked locking in getInstance depends on this.
     */
    public static volatile AppRoomDatabase instance = null;

    public static AppRoomDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppRoomDatabase.class) {
                if (instance == null) {
                    // Using the application context means the database never keeps the caller's
                    // context alive. Changing the file name would open a different, empty
                    // database.
                    RoomDatabase.Builder<AppRoomDatabase> builder = Room.databaseBuilder(context.getApplicationContext(),
                            AppRoomDatabase.class, "app_center_database_2");
                    builder.allowMainThreadQueries();
                    instance = builder.build();
                }
            }
        }
        return instance;
    }

    public abstract AppCacheDao getAppCacheDao();
}
