/*
 * Implements the database for one table, cache, which has an INTEGER primary key position and a
 * nullable TEXT column appData. a(configuration) builds an i open callback whose methods create
 * the tables, drop cache and notify the callbacks in g, remove room_fts_content_sync_ triggers,
 * and compare the table on disk with the expected schema. It then has the configuration's factory
 * build the helper. d() returns an f_2 covering only cache, and cacheDao lazily creates a single
 * CacheDao_Impl.
 */
package com.example.appcenter.database;

import android.content.Context;
import android.database.Cursor;

import b.q.f_2;
import b.q.h;
import b.q.i;

import client.core.app.database.dao.CacheDao;
import client.core.app.database.dao.CacheDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppRoomDatabase_Impl extends AppRoomDatabase {
    public volatile CacheDao _cacheDao;

    @Override
    public b.s.a.c_2 a(b.q.a_2 configuration) {
        // The first string passed after the callback is the same hash literal that a() writes into
        // room_master_table, so the two must match.
        final i _openCallback = new i(configuration, new i.a_2(1) {
            // Creates cache and room_master_table with IF NOT EXISTS, then stores the hash with
            // INSERT OR REPLACE, so running it again replaces the row instead of failing.
            @Override
            public void a(b.s.a.b_2 _db) {
                ((b.s.a.g.a_2)_db).b.execSQL("CREATE TABLE IF NOT EXISTS `cache` (`position` INTEGER NOT NULL, `appData` TEXT, PRIMARY KEY(`position`))");
                b.s.a.g.a_2 database = (b.s.a.g.a_2)_db;
                database.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database = (b.s.a.g.a_2)_db;
                database.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f436281bff7ce379c41d090a961c5af0')");
            }

            // Drops cache, then calls b() on each callback in g in list order, and skips the loop
            // when g is null. The size is read once, so callbacks added during the loop are not
            // reached.
            @Override
            public void b(b.s.a.b_2 _db) {
                ((b.s.a.g.a_2)_db).b.execSQL("DROP TABLE IF EXISTS `cache`");
                List<h.b_2> _callbacks = AppRoomDatabase_Impl.this.g;
                if (_callbacks != null) {
                    int _size = _callbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppRoomDatabase_Impl.this.g.get(_i).b();
                    }
                }
            }

            // All trigger names are read and the cursor is closed in finally before any DROP runs.
            // Only names starting with room_fts_content_sync_ are dropped.
            @Override
            public void d(b.s.a.b_2 _db) {
                List<String> _dropSql = new ArrayList<String>();
                final b.s.a.g.a_2 _cursor = (b.s.a.g.a_2)_db;
                String _sql = "SELECT name FROM sqlite_master WHERE type = 'trigger'";
                b.s.a.g.a_2 _cursor_1 = _cursor;
                final Cursor _cursor_2 = _cursor_1.a(_sql);
                try {
                    while(_cursor_2.moveToNext()) {
                        _dropSql.add(_cursor_2.getString(0));
                    }
                } finally {
                    _cursor_2.close();
                }
                for (String _drop: _dropSql) {
                    if (_drop.startsWith("room_fts_content_sync_")) {
                        String _drop_1 = "DROP TRIGGER IF EXISTS ".concat(_drop);
                        b.s.a.g.a_2 _cursor_3 = _cursor;
                        _cursor_3.b.execSQL(_drop_1);
                    }
                }
            }

            @Override
            public i.b_2 e(b.s.a.b_2 _db) {
                HashMap<String, b.q.p.c_2.a_2> _columnsCache = new HashMap<String, b.q.p.c_2.a_2>(2);
                // position is INTEGER, not null and first in the primary key; appData is TEXT,
                // nullable and outside the key. The last argument is 1 here and 2 for columns read
                // from disk.
                _columnsCache.put("position", new b.q.p.c_2.a_2("position", "INTEGER", true, 1, null, 1));
                _columnsCache.put("appData", new b.q.p.c_2.a_2("appData", "TEXT", false, 0, null, 1));
                HashSet<b.q.p.c_2.b_2> _foreignKeysCache = new HashSet<b.q.p.c_2.b_2>(0);
                HashSet<b.q.p.c_2.d_2> _indicesCache = new HashSet<b.q.p.c_2.d_2>(0);
                b.q.p.c_2 _infoCache = new b.q.p.c_2("cache", _columnsCache, _foreignKeysCache, _indicesCache);
                String _sql_1 = "PRAGMA table_info(`" + "cache" + "`)";
                b.s.a.g.a_2 _cursor_4 = (b.s.a.g.a_2)_db;
                final Cursor _cursor_5 = _cursor_4.a(_sql_1);
                Map<String, b.q.p.c_2.a_2> _columnsCache_1 = new HashMap<String, b.q.p.c_2.a_2>();
                try {
                    // If the table is missing, no rows are read and the found column map stays
                    // empty, so it cannot equal the expected two columns.
                    if (_cursor_5.getColumnCount() > 0) {
                        int nameIndex_1 = _cursor_5.getColumnIndex("name");
                        int typeIndex_1 = _cursor_5.getColumnIndex("type");
                        int notNullIndex_1 = _cursor_5.getColumnIndex("notnull");
                        int pkIndex_1 = _cursor_5.getColumnIndex("pk");
                        int dfltValueIndex_1 = _cursor_5.getColumnIndex("dflt_value");
                        while (_cursor_5.moveToNext()) {
                            String _columnName_1 = _cursor_5.getString(nameIndex_1);
                            String _columnType_1 = _cursor_5.getString(typeIndex_1);
                            // SQLite reports notnull as 0 or 1, and pk as the column's place in
                            // the primary key, or 0 outside it.
                            boolean _isNotnull_1 = _cursor_5.getInt(notNullIndex_1) != 0;
                            int _pk_1 = _cursor_5.getInt(pkIndex_1);
                            String _defaultValue_1 = _cursor_5.getString(dfltValueIndex_1);
                            b.q.p.c_2.a_2 _column_1 = new b.q.p.c_2.a_2(_columnName_1, _columnType_1, _isNotnull_1, _pk_1, _defaultValue_1, 2);
                            _columnsCache_1.put(_columnName_1, _column_1);
                        }
                    }
                } finally {
                    _cursor_5.close();
                }
                Set<b.q.p.c_2.b_2> _foreignKeysCache_1 = new HashSet<b.q.p.c_2.b_2>();
                final Cursor _cursor_6 = _cursor_4.a("PRAGMA foreign_key_list(`" + "cache" + "`)");
                try {
                    int _idIndex = _cursor_6.getColumnIndex("id");
                    int _seqIndex = _cursor_6.getColumnIndex("seq");
                    int _tableIndex = _cursor_6.getColumnIndex("table");
                    int _onDeleteIndex = _cursor_6.getColumnIndex("on_delete");
                    int _onUpdateIndex = _cursor_6.getColumnIndex("on_update");
                    // Each foreign key is built once, from its row with seq 0, and its column
                    // pairs are gathered from _columnsList by matching id. A two-column key
                    // therefore yields one entry holding both names.
                    final List<b.q.p.c_2.c_3> _columnsList = b.q.p.c_2.a(_cursor_6);
                    int _count = _cursor_6.getCount();
                    for (int _i = 0; _i < _count; _i++) {
                        _cursor_6.moveToPosition(_i);
                        int _seq = _cursor_6.getInt(_seqIndex);
                        if (_seq != 0) {
                            continue;
                        }
                        int _id = _cursor_6.getInt(_idIndex);
                        List<String> _columnNames = new ArrayList<String>();
                        List<String> _referenceColumnNames = new ArrayList<String>();
                        for (b.q.p.c_2.c_3 _column : _columnsList) {
                            if (_column.b == _id) {
                                _columnNames.add(_column.d);
                                _referenceColumnNames.add(_column.e);
                            }
                        }
                        b.q.p.c_2.b_2 _fk = new b.q.p.c_2.b_2(_cursor_6.getString(_tableIndex), _cursor_6.getString(_onDeleteIndex), _cursor_6.getString(_onUpdateIndex), _columnNames, _referenceColumnNames);
                        _foreignKeysCache_1.add(_fk);
                    }
                } finally {
                    _cursor_6.close();
                }
                HashSet<b.q.p.c_2.d_2> _indicesCache_1;
                final Cursor _cursor_8 = _cursor_4.a("PRAGMA index_list(`" + "cache" + "`)");
                try {
                    int _nameIndex = _cursor_8.getColumnIndex("name");
                    int _originIndex = _cursor_8.getColumnIndex("origin");
                    int _uniqueIndex = _cursor_8.getColumnIndex("unique");
                    // When index_list lacks the name, origin or unique column, the found index set
                    // is null instead of empty.
                    if (_nameIndex == -1 || _originIndex == -1 || _uniqueIndex == -1) {
                        _indicesCache_1 = null;
                    } else {
                        _indicesCache_1 = new HashSet<b.q.p.c_2.d_2>();
                        while (_cursor_8.moveToNext()) {
                            String _curOrigin = _cursor_8.getString(_originIndex);
                            // Origin "c" marks indices made by CREATE INDEX; the automatic ones
                            // for primary key or UNIQUE constraints are skipped.
                            if (!"c".equals(_curOrigin)) {
                                continue;
                            }
                            String _curName = _cursor_8.getString(_nameIndex);
                            boolean _curUnique = _cursor_8.getInt(_uniqueIndex) == 1;
                            b.q.p.c_2.d_2 _index = b.q.p.c_2.a(_cursor_4, _curName, _curUnique);
                            // If one index cannot be read, the whole found set becomes null and
                            // the loop stops.
                            if (_index == null) {
                                _indicesCache_1 = null;
                                break;
                            }
                            _indicesCache_1.add(_index);
                        }
                    }
                } finally {
                    _cursor_8.close();
                }
                b.q.p.c_2 _infoCache_1 = new b.q.p.c_2("cache", _columnsCache_1, _foreignKeysCache_1, _indicesCache_1);
                if (!_infoCache.equals(_infoCache_1)) {
                    return new i.b_2(false, "cache(com.example.appcenter.database.entities.Cache).\n"
                            + " Expected:\n" + _infoCache + "\n"
                            + " Found:\n" + _infoCache_1);
                }
                return new i.b_2(true, null);
            }

            @Override
            public void c(b.s.a.b_2 _db) {
            }
        }, "f436281bff7ce379c41d090a961c5af0", "e4f00c1ebf32da340e111cb6f668a28e");
        Context _context = configuration.b;
        String _name = configuration.c;
        // A null context fails here, before the helper config is built or the factory is called.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final b.s.a.c_2.b_2 _sqliteConfig = new b.s.a.c_2.b_2(_context, _name, _openCallback);
        // configuration.a.a builds the returned helper from the context, name and open callback.
        final b.s.a.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public f_2 d() {
        // Both maps are empty, so cache is the only table given to f_2.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new f_2(this, _shadowTablesMap, _viewTables, "cache");
    }

    @Override
    public CacheDao cacheDao() {
        // Uses the same double-checked pattern as getInstance, locked on this database, so each
        // database gets one CacheDao_Impl. The volatile field makes the unlocked read see a
        // finished object.
        if (_cacheDao != null) {
            return _cacheDao;
        } else {
            synchronized(this) {
                if(_cacheDao == null) {
                    _cacheDao = new CacheDao_Impl(this);
                }
                return _cacheDao;
            }
        }
    }
}
