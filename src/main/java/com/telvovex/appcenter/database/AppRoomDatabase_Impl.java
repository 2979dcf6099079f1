/*
 * Implements the app cache database for Room. Its open helper creates, checks and opens a single
 * table, AppCache2, which has a non-null text primary key position and a nullable text column
 * appData. On first creation the table is made and an identity hash is written to
 * room_master_table. On every open the table's actual shape is compared with the expected
 * TableInfo, and any difference makes validation fail. The DAO is built lazily, once per database
 * object, and then shared.
 */
package com.telvovex.appcenter.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.AppCacheDao;
import app.data.dao.AppCacheDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AppRoomDatabase_Impl extends AppRoomDatabase {
  public volatile AppCacheDao appCacheDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. The hash written in createAllTables must equal the
    // first hash passed after the delegate, or Room treats the stored schema as a different one.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `AppCache2` (`position` TEXT NOT NULL, `appData` TEXT, PRIMARY KEY(`position`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room reads the identity hash from the row with id 42. INSERT OR REPLACE keeps that row
        // single even if this runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \'34c0c7bba88557285c21312c02bfcb83\')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // This runs on destructive migration. The table is dropped first, and then each registered
        // callback is told about it.
        db.execSQL("DROP TABLE IF EXISTS `AppCache2`");
        List<RoomDatabase.Callback> callbacks = AppRoomDatabase_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (int i = 0, _size = callbacks.size(); i < _size; i++) {
            callbacks.get(i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        List<RoomDatabase.Callback> callbacks = AppRoomDatabase_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (int i = 0, _size = callbacks.size(); i < _size; i++) {
            callbacks.get(i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        AppRoomDatabase_Impl database = AppRoomDatabase_Impl.this;
        // mDatabase is set and the invalidation tracker is started before user callbacks run, so
        // those callbacks already get a usable database.
        database.mDatabase = db;
        database.internalInitInvalidationTracker(db);
        List<RoomDatabase.Callback> callbacks = AppRoomDatabase_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (int i = 0, _size = callbacks.size(); i < _size; i++) {
            callbacks.get(i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Before any migration runs, this removes FTS sync triggers left behind. This schema
        // declares no FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsAppCache2 = new HashMap<String, TableInfo.Column>(2);
        // Each column entry holds the name, type, not-null flag, primary key position, default
        // value and creation source. position is not null and is the first and only key column.
        // appData is nullable, and position 0 means it is not part of the key. A change to either
        // column must be made both here and in createAllTables, or validation fails.
        _columnsAppCache2.put("position", new TableInfo.Column("position", "TEXT", true, 1, null, 1));
        _columnsAppCache2.put("appData", new TableInfo.Column("appData", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppCache2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppCache2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppCache2 = new TableInfo("AppCache2", _columnsAppCache2, _foreignKeysAppCache2, _indicesAppCache2);
        final TableInfo _existingAppCache2 = TableInfo.read(db, "AppCache2");
        // On a mismatch, the result is false and carries both table descriptions, and Room refuses
        // to open the database with that message.
        if (!_infoAppCache2.equals(_existingAppCache2)) {
          return new RoomOpenHelper.ValidationResult(false, "AppCache2(com.telvovex.appcenter.database.entities.AppCache).\n"
                  + " Expected:\n" + _infoAppCache2 + "\n"
                  + " Found:\n" + _existingAppCache2);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "34c0c7bba88557285c21312c02bfcb83", "9ab7437d11a32c43b887b08c74799626");
    Context context = configuration.context;
    String name = configuration.name;
    // Without a context, no SQLite configuration can be built, so the call stops here.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread throws when called on the main thread. The delete runs inside a
    // transaction, so the table is cleared either completely or not at all.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AppCache2`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches only AppCache2. The maps for shadow tables and views are empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AppCache2");
  }

  @Override
  public AppCacheDao getAppCacheDao() {
    // The first check skips locking once the DAO exists. The second check, made under the lock,
    // stops two threads from each creating an AppCacheDaoImpl.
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
