package com.telvovex.appcenter.database;

import android.content.Context;

import app.data.dao.AppCacheDao;
import app.data.dao.AppCacheDaoImpl;
import b.s.f_2;
import b.s.h_2;
import b.s.i;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AppRoomDatabase_Impl extends AppRoomDatabase {
  public volatile AppCacheDao appCacheDao;

  /**
   * Builds the open helper; the hash passed with the callback is compared with the one stored in
   * room_master_table.
   */
  @Override
  public b.u.a.c_2 a(b.s.a_2 configuration) {
    final i _openCallback = new i(configuration, new i.a_2(1) {
      @Override
      public void a(b.u.a.b_2 db) {
        // statements run directly on the wrapped SQLiteDatabase
        b.u.a.g.a_2 database = (b.u.a.g.a_2) db;
        database.b.execSQL("CREATE TABLE IF NOT EXISTS `AppCache2` (`position` TEXT NOT NULL, `appData` TEXT, PRIMARY KEY(`position`))");
        database.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 stores the schema identity hash; it must equal the hash passed to the
        // callback, or opening is rejected.
        database.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \'34c0c7bba88557285c21312c02bfcb83\')");
      }

      @Override
      public void b(b.u.a.b_2 db) {
        ((b.u.a.g.a_2) db).b.execSQL("DROP TABLE IF EXISTS `AppCache2`");
        List<h_2.b_2> callbacks = AppRoomDatabase_Impl.this.g;
        if (callbacks != null) {
          for (int i = 0, _size = callbacks.size(); i < _size; i++) {
            callbacks.get(i).b();
          }
        }
      }

      @Override
      public void c(b.u.a.b_2 db) {
        List<h_2.b_2> callbacks = AppRoomDatabase_Impl.this.g;
        if (callbacks != null) {
          for (int i = 0, _size = callbacks.size(); i < _size; i++) {
            callbacks.get(i).a();
          }
        }
      }

      @Override
      public void d(b.u.a.b_2 db) {
        h_2 database = AppRoomDatabase_Impl.this;
        // The database handle must be stored before anything runs on it or any callback is told it
        // is open.
        database.a_5 = db;
        database.a(db);
        List<h_2.b_2> callbacks = AppRoomDatabase_Impl.this.g;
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
        final HashMap<String, b.s.p.c_2.a_2> _columnsAppCache2 = new HashMap<String, b.s.p.c_2.a_2>(2);
        _columnsAppCache2.put("position", new b.s.p.c_2.a_2("position", "TEXT", true, 1, null, 1));
        _columnsAppCache2.put("appData", new b.s.p.c_2.a_2("appData", "TEXT", false, 0, null, 1));
        final HashSet<b.s.p.c_2.b_2> _foreignKeysAppCache2 = new HashSet<b.s.p.c_2.b_2>(0);
        final HashSet<b.s.p.c_2.d_2> _indicesAppCache2 = new HashSet<b.s.p.c_2.d_2>(0);
        final b.s.p.c_2 _infoAppCache2 = new b.s.p.c_2("AppCache2", _columnsAppCache2, _foreignKeysAppCache2, _indicesAppCache2);
        final b.s.p.c_2 _existingAppCache2 = b.s.p.c_2.a(db, "AppCache2");
        // Any change in column type, nullability or primary key position makes this check fail;
        // both the entity and the CREATE statement need to change together.
        if (!_infoAppCache2.equals(_existingAppCache2)) {
          return new i.b_2(false, "AppCache2(com.telvovex.appcenter.database.entities.AppCache).\n"
                  + " Expected:\n" + _infoAppCache2 + "\n"
                  + " Found:\n" + _existingAppCache2);
        }
        return new i.b_2(true, null);
      }
    }, "34c0c7bba88557285c21312c02bfcb83", "9ab7437d11a32c43b887b08c74799626");
    // A null context is rejected here before the helper is created.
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
    // Names the tables observed for invalidation; a new table must be added here as well.
    return new f_2(this, _shadowTablesMap, _viewTables, "AppCache2");
  }

  @Override
  public AppCacheDao getAppCacheDao() {
    // Lazy DAO creation with double-checked locking on this instance, so only one DAO is ever
    // created.
    if (appCacheDao != null) {
      return appCacheDao;
    } else {
      synchronized(this) {
        if(appCacheDao == null) {
          appCacheDao = new AppCacheDaoImpl(this);
        }
        return appCacheDao;
      }
    }
  }
}
