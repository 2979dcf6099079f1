package com.telvovex.appcenter.database;

import android.content.Context;

import app.data.dao.DownloadInfoDao;
import app.data.dao.DownloadInfoDaoImpl;
import b.s.f_2;
import b.s.h_2;
import b.s.i;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class DownloadInfoDataBase_Impl extends DownloadInfoDataBase {
  public volatile DownloadInfoDao downloadInfoDao;

  @Override
  public b.u.a.c_2 a(b.s.a_2 configuration) {
    // Version 1 schema. The identity hash written below, the first hash passed here and the stored
    // row must all agree.
    final i _openCallback = new i(configuration, new i.a_2(1) {
      @Override
      public void a(b.u.a.b_2 db) {
        // statements run directly on the wrapped SQLiteDatabase
        b.u.a.g.a_2 database = (b.u.a.g.a_2) db;
        // id is AUTOINCREMENT, so ids of deleted rows are not reused. Every primitive column is
        // NOT NULL, and inserts need values for them.
        database.b.execSQL("CREATE TABLE IF NOT EXISTS `downloadInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `state` INTEGER NOT NULL, `gameId` INTEGER NOT NULL, `downloadId` INTEGER NOT NULL, `name` TEXT, `packageName` TEXT, `describe` TEXT, `downloadUrl` TEXT, `logoUrl` TEXT, `totalLength` INTEGER NOT NULL, `channelId` INTEGER NOT NULL, `versionCode` INTEGER NOT NULL, `downloadLength` INTEGER NOT NULL, `filePath` TEXT, `isShowFinished` INTEGER NOT NULL, `trackUpGrade` INTEGER NOT NULL, `trackDownloadStart` INTEGER NOT NULL)");
        database.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Id 42 is the single row holding the identity hash; REPLACE overwrites it on recreation.
        database.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \'7225f88c475ffc36f6455023424fe98f\')");
      }

      @Override
      public void b(b.u.a.b_2 db) {
        ((b.u.a.g.a_2) db).b.execSQL("DROP TABLE IF EXISTS `downloadInfo`");
        List<h_2.b_2> callbacks = DownloadInfoDataBase_Impl.this.g;
        if (callbacks != null) {
          for (int i = 0, _size = callbacks.size(); i < _size; i++) {
            callbacks.get(i).b();
          }
        }
      }

      @Override
      public void c(b.u.a.b_2 db) {
        List<h_2.b_2> callbacks = DownloadInfoDataBase_Impl.this.g;
        if (callbacks != null) {
          for (int i = 0, _size = callbacks.size(); i < _size; i++) {
            callbacks.get(i).a();
          }
        }
      }

      @Override
      public void d(b.u.a.b_2 db) {
        h_2 database = DownloadInfoDataBase_Impl.this;
        // Stores the handle before the base class and callbacks use the open database.
        database.a_5 = db;
        database.a(db);
        List<h_2.b_2> callbacks = DownloadInfoDataBase_Impl.this.g;
        if (callbacks != null) {
          for (int i = 0, _size = callbacks.size(); i < _size; i++) {
            callbacks.get(i).c();
          }
        }
      }

      @Override
      public void e(b.u.a.b_2 db) {
      }

      @Override
      public void f(b.u.a.b_2 db) {
        b.s.p.b_2.a(db);
      }

      @Override
      public i.b_2 g(b.u.a.b_2 db) {
        // Expected schema, 17 columns; each entry gives name, type, NOT NULL flag and primary key
        // position.
        final HashMap<String, b.s.p.c_2.a_2> _columnsDownloadInfo = new HashMap<String, b.s.p.c_2.a_2>(17);
        // id is not flagged NOT NULL because it is the INTEGER primary key, with position 1.
        _columnsDownloadInfo.put("id", new b.s.p.c_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsDownloadInfo.put("state", new b.s.p.c_2.a_2("state", "INTEGER", true, 0, null, 1));
        _columnsDownloadInfo.put("gameId", new b.s.p.c_2.a_2("gameId", "INTEGER", true, 0, null, 1));
        _columnsDownloadInfo.put("downloadId", new b.s.p.c_2.a_2("downloadId", "INTEGER", true, 0, null, 1));
        _columnsDownloadInfo.put("name", new b.s.p.c_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsDownloadInfo.put("packageName", new b.s.p.c_2.a_2("packageName", "TEXT", false, 0, null, 1));
        _columnsDownloadInfo.put("describe", new b.s.p.c_2.a_2("describe", "TEXT", false, 0, null, 1));
        _columnsDownloadInfo.put("downloadUrl", new b.s.p.c_2.a_2("downloadUrl", "TEXT", false, 0, null, 1));
        _columnsDownloadInfo.put("logoUrl", new b.s.p.c_2.a_2("logoUrl", "TEXT", false, 0, null, 1));
        _columnsDownloadInfo.put("totalLength", new b.s.p.c_2.a_2("totalLength", "INTEGER", true, 0, null, 1));
        _columnsDownloadInfo.put("channelId", new b.s.p.c_2.a_2("channelId", "INTEGER", true, 0, null, 1));
        _columnsDownloadInfo.put("versionCode", new b.s.p.c_2.a_2("versionCode", "INTEGER", true, 0, null, 1));
        _columnsDownloadInfo.put("downloadLength", new b.s.p.c_2.a_2("downloadLength", "INTEGER", true, 0, null, 1));
        _columnsDownloadInfo.put("filePath", new b.s.p.c_2.a_2("filePath", "TEXT", false, 0, null, 1));
        _columnsDownloadInfo.put("isShowFinished", new b.s.p.c_2.a_2("isShowFinished", "INTEGER", true, 0, null, 1));
        _columnsDownloadInfo.put("trackUpGrade", new b.s.p.c_2.a_2("trackUpGrade", "INTEGER", true, 0, null, 1));
        _columnsDownloadInfo.put("trackDownloadStart", new b.s.p.c_2.a_2("trackDownloadStart", "INTEGER", true, 0, null, 1));
        final HashSet<b.s.p.c_2.b_2> _foreignKeysDownloadInfo = new HashSet<b.s.p.c_2.b_2>(0);
        final HashSet<b.s.p.c_2.d_2> _indicesDownloadInfo = new HashSet<b.s.p.c_2.d_2>(0);
        final b.s.p.c_2 _infoDownloadInfo = new b.s.p.c_2("downloadInfo", _columnsDownloadInfo, _foreignKeysDownloadInfo, _indicesDownloadInfo);
        final b.s.p.c_2 _existingDownloadInfo = b.s.p.c_2.a(db, "downloadInfo");
        // Mismatch with the on-disk table fails validation with an expected versus found report,
        // rather than opening with a wrong schema.
        if (!_infoDownloadInfo.equals(_existingDownloadInfo)) {
          return new i.b_2(false, "downloadInfo(com.telvovex.appcenter.database.entities.DownloadInfoEntity).\n"
                  + " Expected:\n" + _infoDownloadInfo + "\n"
                  + " Found:\n" + _existingDownloadInfo);
        }
        return new i.b_2(true, null);
      }
    }, "7225f88c475ffc36f6455023424fe98f", "256e382b643450747b33d3be46264a7b");
    Context context = configuration.b;
    String name = configuration.c;
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final b.u.a.c_2.b_2 _sqliteConfig = new b.u.a.c_2.b_2(context, name, _openCallback);
    final b.u.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public f_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // downloadInfo is the only table tracked for change notification.
    return new f_2(this, _shadowTablesMap, _viewTables, "downloadInfo");
  }

  @Override
  public DownloadInfoDao getDownloadInfoDao() {
    // Fast path with no lock once the DAO exists; the lock only covers first creation.
    if (downloadInfoDao != null) {
      return downloadInfoDao;
    } else {
      synchronized(this) {
        if(downloadInfoDao == null) {
          downloadInfoDao = new DownloadInfoDaoImpl(this);
        }
        return downloadInfoDao;
      }
    }
  }
}
