package com.telvovex.appcenter.database;

import android.content.Context;

import app.data.dao.DownloadInfoDao;
import b.s.h_2;

/**
 * Singleton for the "download_database" file, built only once under the class lock.
 */
public abstract class DownloadInfoDataBase extends h_2 {
    public static volatile DownloadInfoDataBase instance = null;

    public static DownloadInfoDataBase getInstance(Context context) {
        // volatile plus the second null check inside the lock keep concurrent callers from
        // building two instances.
        if (instance == null) {
            synchronized (DownloadInfoDataBase.class) {
                if (instance == null) {
                    h_2.a_2 builder = a.a.a.a.a_2.a(context.getApplicationContext(), DownloadInfoDataBase.class, "download_database");
                    builder.h = true;
                    instance = (DownloadInfoDataBase) builder.a();
                }
            }
        }
        return instance;
    }

    public abstract DownloadInfoDao getDownloadInfoDao();
}
