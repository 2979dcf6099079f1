/*
 * Stores and reads string pairs in the Room table AppCache2, with the pair's first in position and
 * second in appData. The constructor builds one insert adapter and one update adapter. insert and
 * update pass a pair to these adapters inside a transaction, and findByPosition runs its own
 * pooled query. Every method runs Room's main-thread check before touching the database.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.StringPair;

public final class AppCacheDaoImpl implements AppCacheDao {
   public final RoomDatabase database;

   public final EntityInsertionAdapter<StringPair> insertAdapter;

   public final EntityDeletionOrUpdateAdapter<StringPair> updateAdapter;

   public AppCacheDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new EntityInsertionAdapter<StringPair>(database) {
         @Override
         public String createQuery() {
            // With OR ABORT, a constraint conflict makes the insert throw instead of replacing the
            // row.
            return "INSERT OR ABORT INTO `AppCache2` (`position`,`appData`) VALUES (?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, StringPair value) {
            // Each null field binds SQL NULL, because bindString rejects null.
            if (value.first == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, value.first);
            }
            if (value.second == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, value.second);
            }
         }
      };
      this.updateAdapter = new EntityDeletionOrUpdateAdapter<StringPair>(database) {
         @Override
         public String createQuery() {
            // The WHERE clause is keyed on the pair's own first, so in effect only appData
            // changes. For example, ("home", "x") rewrites appData of the row at "home".
            return "UPDATE OR ABORT `AppCache2` SET `position` = ?,`appData` = ? WHERE `position` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, StringPair value) {
            if (value.first == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, value.first);
            }
            if (value.second == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, value.second);
            }
            // A null first binds NULL here, which = never matches, so no row is updated.
            if (value.first == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, value.first);
            }
         }
      };
   }

   /**
    * Returns the first matching row, or null when none matches; a null position binds NULL and so
    * always yields null.
    */
   public StringPair findByPosition(String position) {
      String sql = "SELECT * FROM AppCache2 where position=?";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
      int _argIndex = 1;
      if (position == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, position);
      }
      this.database.assertNotMainThread();
      Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
      // The finally block closes the cursor and returns the pooled query even if a column lookup
      // throws.
      try {
         int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
         int _cursorIndexOfAppData = CursorUtil.getColumnIndexOrThrow(_cursor, "appData");
         StringPair _result = null;
         if (_cursor.moveToFirst()) {
            final String _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            final String _tmpAppData = _cursor.getString(_cursorIndexOfAppData);
            _result = new StringPair(_tmpPosition, _tmpAppData);
         }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   /**
    * If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    * transaction back.
    */
   public void insert(StringPair stringPair) {
      this.database.assertNotMainThread();
      this.database.beginTransaction();
      try {
         this.insertAdapter.insert(stringPair);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   public void update(StringPair stringPair) {
      this.database.assertNotMainThread();
      this.database.beginTransaction();
      try {
         // handle's changed-row count is ignored, so a pair with no matching row is left unsaved
         // without an error.
         this.updateAdapter.handle(stringPair);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }
}
