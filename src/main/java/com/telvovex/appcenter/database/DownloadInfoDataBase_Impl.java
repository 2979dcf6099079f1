/*
 * Implements the download database for Room. Its open helper creates, checks and opens a single
 * table, downloadInfo, which has 17 columns. On first creation the table is made and an identity
 * hash is written to room_master_table. On every open the actual table shape is compared column by
 * column with the expected TableInfo, and a difference fails validation. clearAllTables deletes
 * every row inside a transaction. The DAO is built lazily, once per database object.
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

import app.data.dao.DownloadInfoDao;
import app.data.dao.DownloadInfoDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class DownloadInfoDataBase_Impl extends DownloadInfoDataBase {
  public volatile DownloadInfoDao downloadInfoDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. The hash written below must equal the first hash
    // passed after the delegate, or Room treats the stored schema as different.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // id is the only column without NOT NULL. Inserting a null id lets SQLite assign the next
        // row id, and AUTOINCREMENT stops ids of deleted rows from being reused. Integer columns
        // other than id are NOT NULL, and text columns accept null. Any column change here must
        // also be made in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `downloadInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `state` INTEGER NOT NULL, `gameId` INTEGER NOT NULL, `downloadId` INTEGER NOT NULL, `name` TEXT, `packageName` TEXT, `describe` TEXT, `downloadUrl` TEXT, `logoUrl` TEXT, `totalLength` INTEGER NOT NULL, `channelId` INTEGER NOT NULL, `versionCode` INTEGER NOT NULL, `downloadLength` INTEGER NOT NULL, `filePath` TEXT, `isShowFinished` INTEGER NOT NULL, `trackUpGrade` INTEGER NOT NULL, `trackDownloadStart` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room reads the identity hash from the row with id 42. INSERT OR REPLACE keeps that row
        // single even if this runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \'7225f88c475ffc36f6455023424fe98f\')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // This runs on destructive migration. All stored download rows are lost here before the
        // callbacks are told.
        db.execSQL("DROP TABLE IF EXISTS `downloadInfo`");
        List<RoomDatabase.Callback> callbacks = DownloadInfoDataBase_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (int i = 0, _size = callbacks.size(); i < _size; i++) {
            callbacks.get(i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        List<RoomDatabase.Callback> callbacks = DownloadInfoDataBase_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (int i = 0, _size = callbacks.size(); i < _size; i++) {
            callbacks.get(i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        DownloadInfoDataBase_Impl database = DownloadInfoDataBase_Impl.this;
        // mDatabase is set and the invalidation tracker is started before user callbacks run, so
        // those callbacks already get a usable database.
        database.mDatabase = db;
        database.internalInitInvalidationTracker(db);
        List<RoomDatabase.Callback> callbacks = DownloadInfoDataBase_Impl.this.mCallbacks;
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
        // The map is sized for the 17 columns that createAllTables declares, and each entry below
        // must match one of them in type, nullability and key position.
        final HashMap<String, TableInfo.Column> _columnsDownloadInfo = new HashMap<String, TableInfo.Column>(17);
        // id has notNull false and key position 1. This matches "INTEGER PRIMARY KEY
        // AUTOINCREMENT" with no NOT NULL. Marking it not-null here alone would make every open
        // fail validation.
        _columnsDownloadInfo.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        // Columns declared INTEGER NOT NULL in the create statement have notNull true and key
        // position 0, meaning they are not part of the key.
        _columnsDownloadInfo.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        _columnsDownloadInfo.put("gameId", new TableInfo.Column("gameId", "INTEGER", true, 0, null, 1));
        _columnsDownloadInfo.put("downloadId", new TableInfo.Column("downloadId", "INTEGER", true, 0, null, 1));
        // Text columns such as name have notNull false, matching their declaration in the create
        // statement without NOT NULL.
        _columnsDownloadInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsDownloadInfo.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, 1));
        _columnsDownloadInfo.put("describe", new TableInfo.Column("describe", "TEXT", false, 0, null, 1));
        _columnsDownloadInfo.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0, null, 1));
        _columnsDownloadInfo.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", false, 0, null, 1));
        _columnsDownloadInfo.put("totalLength", new TableInfo.Column("totalLength", "INTEGER", true, 0, null, 1));
        _columnsDownloadInfo.put("channelId", new TableInfo.Column("channelId", "INTEGER", true, 0, null, 1));
        _columnsDownloadInfo.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", true, 0, null, 1));
        _columnsDownloadInfo.put("downloadLength", new TableInfo.Column("downloadLength", "INTEGER", true, 0, null, 1));
        _columnsDownloadInfo.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, 1));
        _columnsDownloadInfo.put("isShowFinished", new TableInfo.Column("isShowFinished", "INTEGER", true, 0, null, 1));
        _columnsDownloadInfo.put("trackUpGrade", new TableInfo.Column("trackUpGrade", "INTEGER", true, 0, null, 1));
        _columnsDownloadInfo.put("trackDownloadStart", new TableInfo.Column("trackDownloadStart", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadInfo = new TableInfo("downloadInfo", _columnsDownloadInfo, _foreignKeysDownloadInfo, _indicesDownloadInfo);
        // Reads the live table's columns from the opened database so they can be compared with the
        // expected description.
        final TableInfo _existingDownloadInfo = TableInfo.read(db, "downloadInfo");
        // On a mismatch, the result is false and carries both descriptions, and Room then refuses
        // to open the database with that message.
        if (!_infoDownloadInfo.equals(_existingDownloadInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "downloadInfo(com.telvovex.appcenter.database.entities.DownloadInfoEntity).\n"
                  + " Expected:\n" + _infoDownloadInfo + "\n"
                  + " Found:\n" + _existingDownloadInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7225f88c475ffc36f6455023424fe98f", "256e382b643450747b33d3be46264a7b");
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
    // assertNotMainThread throws when called on the main thread. The delete runs in a transaction,
    // so all rows go or none do. The AUTOINCREMENT counter is not reset by a DELETE.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `downloadInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches only downloadInfo. The maps for shadow tables and views are empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "downloadInfo");
  }

  @Override
  public DownloadInfoDao getDownloadInfoDao() {
    // The first check skips locking once the DAO exists. The second check, made under the lock,
    // stops two threads from each creating a DownloadInfoDaoImpl.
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
