package app.data.dao;

import android.database.Cursor;

import app.data.model.DownloadInfo;
import b.s.b_2;
import b.s.c_2;
import b.s.h_2;
import b.s.j;
import b.s.m;
import b.u.a.g.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes downloadInfo rows. Column names differ from field names: state is status,
 * downloadId is taskId, describe is gameIntroduction, logoUrl is logo, totalLength is size,
 * downloadLength is progress, isShowFinished is visible, trackUpGrade is pausable,
 * trackDownloadStart is cancelable.
 */
public final class DownloadInfoDaoImpl implements DownloadInfoDao {
   public final h_2 database;

   public final c_2<DownloadInfo> insertAdapter;

   public final m deleteByPackageStatement;

   public final m deleteByStateStatement;

   public final m updateStateByPackageStatement;

   public final m updateDownloadLengthStatement;

   public final m updateTotalLengthStatement;

   public final m updateStateByStateStatement;

   public final m updateVersionCodeStatement;

   public final m updateShowFinishedStatement;

   public DownloadInfoDaoImpl(h_2 database) {
      this.database = database;
      this.insertAdapter = new c_2<DownloadInfo>(database) {
         @Override
         public String c() {
            // Parameter order must match the column list; the binder below fills positions 1 to 17
            // in this same order.
            return "INSERT OR ABORT INTO `downloadInfo` (`id`,`state`,`gameId`,`downloadId`,`name`,`packageName`,`describe`,`downloadUrl`,`logoUrl`,`totalLength`,`channelId`,`versionCode`,`downloadLength`,`filePath`,`isShowFinished`,`trackUpGrade`,`trackDownloadStart`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void a(b.u.a.f_2 stmt, DownloadInfo value) {
            // A null rowId binds NULL for id.
            if (value.rowId == null) {
               stmt.a(1);
            } else {
               stmt.a(1, value.rowId);
            }
            stmt.a(2, value.status);
            stmt.a(3, value.gameId);
            stmt.a(4, value.taskId);
            if (value.name == null) {
               stmt.a(5);
            } else {
               stmt.a(5, value.name);
            }
            if (value.packageName == null) {
               stmt.a(6);
            } else {
               stmt.a(6, value.packageName);
            }
            if (value.gameIntroduction == null) {
               stmt.a(7);
            } else {
               stmt.a(7, value.gameIntroduction);
            }
            if (value.downloadUrl == null) {
               stmt.a(8);
            } else {
               stmt.a(8, value.downloadUrl);
            }
            if (value.logo == null) {
               stmt.a(9);
            } else {
               stmt.a(9, value.logo);
            }
            stmt.a(10, value.size);
            stmt.a(11, value.channelId);
            stmt.a(12, value.versionCode);
            stmt.a(13, value.progress);
            if (value.filePath == null) {
               stmt.a(14);
            } else {
               stmt.a(14, value.filePath);
            }
            // Booleans are stored as 1 or 0; getAll reads any nonzero value as true.
            stmt.a(15, (long) (value.visible ? 1 : 0));
            stmt.a(16, (long) (value.isPausable() ? 1 : 0));
            stmt.a(17, (long) (value.isCancelable() ? 1 : 0));
         }
      };
      // Built but never kept, so these delete and full-update adapters are not reachable from this
      // class.
      new b_2<DownloadInfo>(database) {
         @Override
         public String c() {
            return "DELETE FROM `downloadInfo` WHERE `id` = ?";
         }

         @Override
         public void a(b.u.a.f_2 stmt, DownloadInfo value) {
            if (value.rowId == null) {
               stmt.a(1);
            } else {
               stmt.a(1, value.rowId);
            }
         }
      };
      new b_2<DownloadInfo>(database) {
         @Override
         public String c() {
            return "UPDATE OR ABORT `downloadInfo` SET `id` = ?,`state` = ?,`gameId` = ?,`downloadId` = ?,`name` = ?,`packageName` = ?,`describe` = ?,`downloadUrl` = ?,`logoUrl` = ?,`totalLength` = ?,`channelId` = ?,`versionCode` = ?,`downloadLength` = ?,`filePath` = ?,`isShowFinished` = ?,`trackUpGrade` = ?,`trackDownloadStart` = ? WHERE `id` = ?";
         }

         @Override
         public void a(b.u.a.f_2 stmt, DownloadInfo value) {
            if (value.rowId == null) {
               stmt.a(1);
            } else {
               stmt.a(1, value.rowId);
            }
            stmt.a(2, value.status);
            stmt.a(3, value.gameId);
            stmt.a(4, value.taskId);
            if (value.name == null) {
               stmt.a(5);
            } else {
               stmt.a(5, value.name);
            }
            if (value.packageName == null) {
               stmt.a(6);
            } else {
               stmt.a(6, value.packageName);
            }
            if (value.gameIntroduction == null) {
               stmt.a(7);
            } else {
               stmt.a(7, value.gameIntroduction);
            }
            if (value.downloadUrl == null) {
               stmt.a(8);
            } else {
               stmt.a(8, value.downloadUrl);
            }
            if (value.logo == null) {
               stmt.a(9);
            } else {
               stmt.a(9, value.logo);
            }
            stmt.a(10, value.size);
            stmt.a(11, value.channelId);
            stmt.a(12, value.versionCode);
            stmt.a(13, value.progress);
            if (value.filePath == null) {
               stmt.a(14);
            } else {
               stmt.a(14, value.filePath);
            }
            stmt.a(15, (long) (value.visible ? 1 : 0));
            stmt.a(16, (long) (value.isPausable() ? 1 : 0));
            stmt.a(17, (long) (value.isCancelable() ? 1 : 0));
            // Parameter 18 is the WHERE id, bound from rowId once more.
            if (value.rowId == null) {
               stmt.a(18);
            } else {
               stmt.a(18, value.rowId);
            }
         }
      };
      this.deleteByPackageStatement = new m(database) {
         @Override
         public String c() {
            return "DELETE FROM downloadInfo WHERE packageName =?";
         }
      };
      this.deleteByStateStatement = new m(database) {
         @Override
         public String c() {
            return "DELETE FROM downloadInfo WHERE state =?";
         }
      };
      this.updateStateByPackageStatement = new m(database) {
         @Override
         public String c() {
            return "UPDATE downloadInfo SET state = ? WHERE packageName =?";
         }
      };
      this.updateDownloadLengthStatement = new m(database) {
         @Override
         public String c() {
            return "UPDATE downloadInfo SET downloadLength = ? WHERE packageName =?";
         }
      };
      this.updateTotalLengthStatement = new m(database) {
         @Override
         public String c() {
            return "UPDATE downloadInfo SET totalLength = ? WHERE packageName =?";
         }
      };
      this.updateStateByStateStatement = new m(database) {
         @Override
         public String c() {
            return "UPDATE downloadInfo SET state = ? WHERE state =?";
         }
      };
      this.updateVersionCodeStatement = new m(database) {
         @Override
         public String c() {
            return "UPDATE downloadInfo SET versionCode = ? WHERE packageName =?";
         }
      };
      this.updateShowFinishedStatement = new m(database) {
         @Override
         public String c() {
            // Changes visibility for every row in a given state, not for a single package.
            return "UPDATE downloadInfo SET isShowFinished = ? WHERE state =?";
         }
      };
   }

   /**
    * Returns every row, or an empty list when the table is empty.
    */
   public List<DownloadInfo> getAll() {
      final String _sql = "SELECT * FROM downloadInfo";
      final j _statement = j.a(_sql, 0);
      this.database.b();
      final Cursor _cursor = b.s.p.b_2.a(this.database, _statement, false, null);
      try {
         final int _cursorIndexOfRowId = a.a.a.a.a_2.a(_cursor, "id");
         final int _cursorIndexOfStatus = a.a.a.a.a_2.a(_cursor, "state");
         final int _cursorIndexOfGameId = a.a.a.a.a_2.a(_cursor, "gameId");
         final int _cursorIndexOfTaskId = a.a.a.a.a_2.a(_cursor, "downloadId");
         final int _cursorIndexOfName = a.a.a.a.a_2.a(_cursor, "name");
         final int _cursorIndexOfPackageName = a.a.a.a.a_2.a(_cursor, "packageName");
         final int _cursorIndexOfGameIntroduction = a.a.a.a.a_2.a(_cursor, "describe");
         final int _cursorIndexOfDownloadUrl = a.a.a.a.a_2.a(_cursor, "downloadUrl");
         final int _cursorIndexOfLogo = a.a.a.a.a_2.a(_cursor, "logoUrl");
         final int _cursorIndexOfSize = a.a.a.a.a_2.a(_cursor, "totalLength");
         final int _cursorIndexOfChannelId = a.a.a.a.a_2.a(_cursor, "channelId");
         final int _cursorIndexOfVersionCode = a.a.a.a.a_2.a(_cursor, "versionCode");
         final int _cursorIndexOfProgress = a.a.a.a.a_2.a(_cursor, "downloadLength");
         final int _cursorIndexOfFilePath = a.a.a.a.a_2.a(_cursor, "filePath");
         final int _cursorIndexOfVisible = a.a.a.a.a_2.a(_cursor, "isShowFinished");
         final int _cursorIndexOfPausable = a.a.a.a.a_2.a(_cursor, "trackUpGrade");
         final int _cursorIndexOfCancelable = a.a.a.a.a_2.a(_cursor, "trackDownloadStart");
         // Sized from the row count so adding rows does not need to grow the list.
         final List<DownloadInfo> _result = new ArrayList<DownloadInfo>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            final DownloadInfo _item;
            _item = new DownloadInfo();
            final Long _tmpRowId;
            // id is checked for NULL because rowId is a boxed Long; the other numeric columns read
            // NULL as 0.
            if (_cursor.isNull(_cursorIndexOfRowId)) {
               _tmpRowId = null;
            } else {
               _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
            }
            _item.rowId = _tmpRowId;
            _item.status = _cursor.getInt(_cursorIndexOfStatus);
            _item.gameId = _cursor.getInt(_cursorIndexOfGameId);
            _item.taskId = _cursor.getLong(_cursorIndexOfTaskId);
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
         _statement.b();
      }
   }

   /**
    * A null package name binds NULL, and packageName = NULL matches no row, so nothing is deleted.
    */
   public void deleteByPackageName(String packageName) {
      this.database.b();
      b.u.a.f_2 _stmt = this.deleteByPackageStatement.a();
      int _argIndex = 1;
      if (packageName == null) {
         _stmt.a(_argIndex);
      } else {
         _stmt.a(_argIndex, packageName);
      }
      // The transaction begins after binding, so a binding failure leaves no transaction open.
      this.database.c();
      f_2 _frameworkStmt = (f_2) _stmt;
      try {
         _frameworkStmt.a();
         this.database.k();
      } catch (Throwable e) {
         this.database.e();
         this.deleteByPackageStatement.a(_stmt);
         throw e;
      }
      this.database.e();
      // The cached statement is returned for reuse only after a successful run.
      if (_frameworkStmt == this.deleteByPackageStatement.c) {
         this.deleteByPackageStatement.a.set(false);
      }
   }

   /**
    * Removes every row whose state equals the argument.
    */
   public void deleteByState(int state) {
      this.database.b();
      b.u.a.f_2 _stmt = this.deleteByStateStatement.a();
      int _argIndex = 1;
      _stmt.a(_argIndex, state);
      this.database.c();
      f_2 _frameworkStmt = (f_2) _stmt;
      try {
         _frameworkStmt.a();
         this.database.k();
      } finally {
         this.database.e();
         if (_stmt == this.deleteByStateStatement.c) {
            this.deleteByStateStatement.a.set(false);
         }
      }
   }

   /**
    * State is bound first and package name second, matching SET before WHERE in the SQL.
    */
   public void updateStateByPackageName(String packageName, int state) {
      this.database.b();
      b.u.a.f_2 _stmt = this.updateStateByPackageStatement.a();
      int _argIndex = 1;
      _stmt.a(_argIndex, state);
      _argIndex = 2;
      if (packageName == null) {
         _stmt.a(_argIndex);
      } else {
         _stmt.a(_argIndex, packageName);
      }
      this.database.c();
      f_2 _frameworkStmt = (f_2) _stmt;
      try {
         _frameworkStmt.a();
         this.database.k();
      } finally {
         this.database.e();
         if (_stmt == this.updateStateByPackageStatement.c) {
            this.updateStateByPackageStatement.a.set(false);
         }
      }
   }

}
