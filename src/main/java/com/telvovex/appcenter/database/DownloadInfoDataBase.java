/*
 * Supplies one shared Room database per process, stored in a file named download_database. Access
 * to it goes through the DownloadInfoDao.
 */
package com.telvovex.appcenter.database;

import android.content.Context;

import app.data.dao.DownloadInfoDao;
import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class DownloadInfoDataBase extends RoomDatabase {
    /**
     * volatile makes a thread that reads a non-null instance also see the fully built object. The
     * double-checked locking in getInstance depends on this.
     */
    public static volatile DownloadInfoDataBase instance = null;

    public static DownloadInfoDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadInfoDataBase.class) {
                if (instance == null) {
                    // Using the application context means the database never keeps the caller's
                    // context alive. Changing the file name would open a different, empty
                    // database.
                    RoomDatabase.Builder<DownloadInfoDataBase> builder = Room.databaseBuilder(context.getApplicationContext(), DownloadInfoDataBase.class, "download_database");
                    builder.allowMainThreadQueries();
                    instance = builder.build();
                }
            }
        }
        return instance;
    }

    public abstract DownloadInfoDao getDownloadInfoDao();
}
