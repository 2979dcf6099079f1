/*
 * Implements the download-record queries on a Room database. The constructor builds an insertion
 * adapter and one reusable statement per fixed SQL string. Each write method checks it is off the
 * main thread, acquires its statement, binds arguments in the order of the ? placeholders, runs it
 * in a transaction and gives the statement back in finally. getAll reads every row through a
 * cursor and maps columns by name back onto DownloadInfo fields. Several Java fields differ from
 * their column names (status/state, taskId/downloadId, size/totalLength, progress/downloadLength,
 * visible/isShowFinished), so the binder and getAll must be changed together.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

public final class DownloadInfoDaoImpl implements DownloadInfoDao {
   /**
    * Every method calls assertNotMainThread on this database and opens its transaction here.
    */
   public final RoomDatabase database;

   /**
    * Compiles the INSERT once and binds one DownloadInfo per call; save drives it.
    */
   public final EntityInsertionAdapter<DownloadInfo> insertAdapter;

   /**
    * Each SharedSQLiteStatement holds one fixed SQL string; acquire hands out a compiled statement
    * and release returns it so a later call can reuse it instead of compiling again.
    */
   public final SharedSQLiteStatement deleteByPackageStatement;

   public final SharedSQLiteStatement deleteByStateStatement;

   public final SharedSQLiteStatement updateStateByPackageStatement;

   public final SharedSQLiteStatement updateDownloadLengthStatement;

   public final SharedSQLiteStatement updateTotalLengthStatement;

   public final SharedSQLiteStatement updateStateByStateStatement;

   public final SharedSQLiteStatement updateVersionCodeStatement;

   public final SharedSQLiteStatement updateShowFinishedStatement;

   /**
    * Only builds objects; no SQL runs here, since each statement is compiled on its first acquire.
    */
   public DownloadInfoDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new EntityInsertionAdapter<DownloadInfo>(database) {
         @Override
         public String createQuery() {
            // OR ABORT makes a constraint clash, such as an id already in the table, throw instead
            // of replacing the row.
            return "INSERT OR ABORT INTO `downloadInfo` (`id`,`state`,`gameId`,`downloadId`,`name`,`packageName`,`describe`,`downloadUrl`,`logoUrl`,`totalLength`,`channelId`,`versionCode`,`downloadLength`,`filePath`,`isShowFinished`,`trackUpGrade`,`trackDownloadStart`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, DownloadInfo value) {
            if (value.rowId == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindLong(1, value.rowId);
            }
            stmt.bindLong(2, value.status);
            stmt.bindLong(3, value.gameId);
            stmt.bindLong(4, value.taskId);
            if (value.name == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, value.name);
            }
            if (value.packageName == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, value.packageName);
            }
            if (value.gameIntroduction == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindString(7, value.gameIntroduction);
            }
            if (value.downloadUrl == null) {
               stmt.bindNull(8);
            } else {
               stmt.bindString(8, value.downloadUrl);
            }
            if (value.logo == null) {
               stmt.bindNull(9);
            } else {
               stmt.bindString(9, value.logo);
            }
            // size fills totalLength and progress fills downloadLength; the order follows the
            // column list, not the field names.
            stmt.bindLong(10, value.size);
            stmt.bindLong(11, value.channelId);
            stmt.bindLong(12, value.versionCode);
            stmt.bindLong(13, value.progress);
            if (value.filePath == null) {
               stmt.bindNull(14);
            } else {
               stmt.bindString(14, value.filePath);
            }
            // Booleans are stored as 1 or 0; getAll turns any non-zero value back into true.
            stmt.bindLong(15, (long) (value.visible ? 1 : 0));
            // trackUpGrade and trackDownloadStart are filled from isPausable() and isCancelable(),
            // and getAll reads them back into the pausable and cancelable fields.
            stmt.bindLong(16, (long) (value.isPausable() ? 1 : 0));
            stmt.bindLong(17, (long) (value.isCancelable() ? 1 : 0));
         }
      };
      new EntityDeletionOrUpdateAdapter<DownloadInfo>(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM `downloadInfo` WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, DownloadInfo value) {
            if (value.rowId == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindLong(1, value.rowId);
            }
         }
      };
      new EntityDeletionOrUpdateAdapter<DownloadInfo>(database) {
         @Override
         public String createQuery() {
            return "UPDATE OR ABORT `downloadInfo` SET `id` = ?,`state` = ?,`gameId` = ?,`downloadId` = ?,`name` = ?,`packageName` = ?,`describe` = ?,`downloadUrl` = ?,`logoUrl` = ?,`totalLength` = ?,`channelId` = ?,`versionCode` = ?,`downloadLength` = ?,`filePath` = ?,`isShowFinished` = ?,`trackUpGrade` = ?,`trackDownloadStart` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, DownloadInfo value) {
            if (value.rowId == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindLong(1, value.rowId);
            }
            stmt.bindLong(2, value.status);
            stmt.bindLong(3, value.gameId);
            stmt.bindLong(4, value.taskId);
            if (value.name == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, value.name);
            }
            if (value.packageName == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, value.packageName);
            }
            if (value.gameIntroduction == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindString(7, value.gameIntroduction);
            }
            if (value.downloadUrl == null) {
               stmt.bindNull(8);
            } else {
               stmt.bindString(8, value.downloadUrl);
            }
            if (value.logo == null) {
               stmt.bindNull(9);
            } else {
               stmt.bindString(9, value.logo);
            }
            stmt.bindLong(10, value.size);
            stmt.bindLong(11, value.channelId);
            stmt.bindLong(12, value.versionCode);
            stmt.bindLong(13, value.progress);
            if (value.filePath == null) {
               stmt.bindNull(14);
            } else {
               stmt.bindString(14, value.filePath);
            }
            stmt.bindLong(15, (long) (value.visible ? 1 : 0));
            stmt.bindLong(16, (long) (value.isPausable() ? 1 : 0));
            stmt.bindLong(17, (long) (value.isCancelable() ? 1 : 0));
            if (value.rowId == null) {
               stmt.bindNull(18);
            } else {
               stmt.bindLong(18, value.rowId);
            }
         }
      };
      // Matches on packageName rather than id, so every row sharing that package name is affected.
      this.deleteByPackageStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM downloadInfo WHERE packageName =?";
         }
      };
      this.deleteByStateStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM downloadInfo WHERE state =?";
         }
      };
      this.updateStateByPackageStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            // Each two-parameter update puts the SET value first and the WHERE value second; the
            // methods bind in that order whatever their signature order is.
            return "UPDATE downloadInfo SET state = ? WHERE packageName =?";
         }
      };
      this.updateDownloadLengthStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "UPDATE downloadInfo SET downloadLength = ? WHERE packageName =?";
         }
      };
      this.updateTotalLengthStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "UPDATE downloadInfo SET totalLength = ? WHERE packageName =?";
         }
      };
      this.updateStateByStateStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "UPDATE downloadInfo SET state = ? WHERE state =?";
         }
      };
      this.updateVersionCodeStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "UPDATE downloadInfo SET versionCode = ? WHERE packageName =?";
         }
      };
      this.updateShowFinishedStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            // isShowFinished holds an integer, so the method binds 1 or 0 for the boolean.
            return "UPDATE downloadInfo SET isShowFinished = ? WHERE state =?";
         }
      };
   }

   /**
    * Reads the whole table with no ORDER BY, so row order is whatever SQLite returns; an empty
    * table gives an empty list, not null.
    */
   public List<DownloadInfo> getAll() {
      final String _sql = "SELECT * FROM downloadInfo";
      // No bind arguments; acquire takes a pooled query object that the finally block gives back.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // Throws IllegalStateException on the main thread unless the database was built to allow
      // main-thread queries.
      this.database.assertNotMainThread();
      final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
      try {
         // Column indexes are looked up by name once, before the loop; a renamed or dropped column
         // makes this throw, so schema changes surface here.
         final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
         final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
         final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
         final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
         final int _cursorIndexOfGameIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
         final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
         final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
         final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
         final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
         final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
         final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadLength");
         final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
         final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowFinished");
         final int _cursorIndexOfPausable = CursorUtil.getColumnIndexOrThrow(_cursor, "trackUpGrade");
         final int _cursorIndexOfCancelable = CursorUtil.getColumnIndexOrThrow(_cursor, "trackDownloadStart");
         // Sized to the row count so the list does not grow while filling.
         final List<DownloadInfo> _result = new ArrayList<DownloadInfo>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            final DownloadInfo _item;
            _item = new DownloadInfo();
            final Long _tmpRowId;
            // Checked with isNull so a NULL id becomes a null Long rather than a number.
            if (_cursor.isNull(_cursorIndexOfRowId)) {
               _tmpRowId = null;
            } else {
               _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
            }
            _item.rowId = _tmpRowId;
            _item.status = _cursor.getInt(_cursorIndexOfStatus);
            _item.gameId = _cursor.getInt(_cursorIndexOfGameId);
            _item.taskId = _cursor.getLong(_cursorIndexOfTaskId);
            // String columns come back as null for NULL cells; numeric columns go straight into
            // primitive fields.
            _item.name = _cursor.getString(_cursorIndexOfName);
            _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
            _item.gameIntroduction = _cursor.getString(_cursorIndexOfGameIntroduction);
            _item.downloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            _item.logo = _cursor.getString(_cursorIndexOfLogo);
            _item.size = _cursor.getLong(_cursorIndexOfSize);
            _item.channelId = _cursor.getInt(_cursorIndexOfChannelId);
            _item.versionCode = _cursor.getInt(_cursorIndexOfVersionCode);
            _item.progress = _cursor.getLong(_cursorIndexOfProgress);
            _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVisible);
            // Any non-zero cell means true: a stored 1 gives true and a stored 0 gives false.
            _item.visible = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPausable);
            _item.pausable = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCancelable);
            _item.cancelable = _tmp_2 != 0;
            _result.add(_item);
         }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   /**
    * Deletes all rows whose packageName equals the argument. A null argument binds NULL, and since
    * packageName = NULL is never true in SQL, nothing is deleted.
    */
   public void deleteByPackageName(String packageName) {
      this.database.assertNotMainThread();
      SupportSQLiteStatement _stmt = this.deleteByPackageStatement.acquire();
      int _argIndex = 1;
      if (packageName == null) {
         _stmt.bindNull(_argIndex);
      } else {
         _stmt.bindString(_argIndex, packageName);
      }
      // Binding happens before the transaction opens; only the execution is wrapped. If
      // executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
      // the change back.
      this.database.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         // The statement returns to the pool only after the transaction has ended, whether it
         // committed or rolled back.
         this.deleteByPackageStatement.release(_stmt);
      }
   }

   /**
    * Removes every row whose state equals the argument; for example deleteByState(3) drops all
    * rows with state 3 and keeps the rest.
    */
   public void deleteByState(int state) {
      this.database.assertNotMainThread();
      SupportSQLiteStatement _stmt = this.deleteByStateStatement.acquire();
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, state);
      this.database.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteByStateStatement.release(_stmt);
      }
   }

   /**
    * The signature lists packageName before state, but the SQL needs state first, so state binds
    * to index 1 and packageName to index 2; a null package name matches no rows.
    */
   public void updateStateByPackageName(String packageName, int state) {
      this.database.assertNotMainThread();
      SupportSQLiteStatement _stmt = this.updateStateByPackageStatement.acquire();
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, state);
      _argIndex = 2;
      if (packageName == null) {
         _stmt.bindNull(_argIndex);
      } else {
         _stmt.bindString(_argIndex, packageName);
      }
      this.database.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.updateStateByPackageStatement.release(_stmt);
      }
   }

   /**
    * Inserts one row; a null rowId lets the table give the next id.
    */
   @Override
   public void save(DownloadInfo downloadInfo) {
      this.database.assertNotMainThread();
      this.database.beginTransaction();
      try {
         // A constraint clash throws out of insert, skipping setTransactionSuccessful, so
         // endTransaction rolls the insert back and the exception reaches the caller.
         this.insertAdapter.insert(downloadInfo);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   /**
    * Downloaded length first, package name second, as in the SQL.
    */
   @Override
   public void updateDownloadLengthByPackageName(String packageName, long downloadLength) {
      this.database.assertNotMainThread();
      SupportSQLiteStatement _stmt = this.updateDownloadLengthStatement.acquire();
      // Replaces the stored value; it is not added to the old length. For example, 500 then 800
      // leaves 800.
      _stmt.bindLong(1, downloadLength);
      // A null package name binds NULL, which no row can equal, so the update changes nothing.
      if (packageName == null) {
         _stmt.bindNull(2);
      } else {
         _stmt.bindString(2, packageName);
      }
      this.database.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.updateDownloadLengthStatement.release(_stmt);
      }
   }

   /**
    * Total length first, package name second, as in the SQL.
    */
   @Override
   public void updateTotalLengthByPackageName(String packageName, long totalLength) {
      this.database.assertNotMainThread();
      SupportSQLiteStatement _stmt = this.updateTotalLengthStatement.acquire();
      // Replaces the stored total on every row with that package name.
      _stmt.bindLong(1, totalLength);
      if (packageName == null) {
         _stmt.bindNull(2);
      } else {
         _stmt.bindString(2, packageName);
      }
      this.database.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.updateTotalLengthStatement.release(_stmt);
      }
   }

   /**
    * Moves every row in oldState to newState.
    */
   @Override
   public void updateStateByState(int newState, int oldState) {
      this.database.assertNotMainThread();
      SupportSQLiteStatement _stmt = this.updateStateByStateStatement.acquire();
      // For example updateStateByState(2, 1) rewrites every row in state 1 to state 2; passing the
      // same value twice still runs the statement but changes nothing.
      _stmt.bindLong(1, newState);
      _stmt.bindLong(2, oldState);
      this.database.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.updateStateByStateStatement.release(_stmt);
      }
   }

   /**
    * Version code first, package name second, as in the SQL.
    */
   @Override
   public void updateVersionCodeByPackageName(String packageName, int versionCode) {
      this.database.assertNotMainThread();
      SupportSQLiteStatement _stmt = this.updateVersionCodeStatement.acquire();
      // Applies to every row with that package name, so duplicate rows for one package all receive
      // the new code.
      _stmt.bindLong(1, versionCode);
      if (packageName == null) {
         _stmt.bindNull(2);
      } else {
         _stmt.bindString(2, packageName);
      }
      this.database.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.updateVersionCodeStatement.release(_stmt);
      }
   }

   /**
    * Sets isShowFinished (1 or 0) on every row in the given state.
    */
   @Override
   public void updateShowFinishedByState(boolean showFinished, int state) {
      this.database.assertNotMainThread();
      SupportSQLiteStatement _stmt = this.updateShowFinishedStatement.acquire();
      // Uses the same 1/0 encoding as the insert binder, so getAll reads the value back as the
      // same boolean.
      _stmt.bindLong(1, showFinished ? 1 : 0);
      // Only rows in exactly this state change; rows in other states keep their flag.
      _stmt.bindLong(2, state);
      this.database.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.updateShowFinishedStatement.release(_stmt);
      }
   }
}
