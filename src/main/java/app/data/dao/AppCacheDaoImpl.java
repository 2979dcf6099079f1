package app.data.dao;

import android.database.Cursor;

import app.data.model.StringPair;
import b.s.b_2;
import b.s.c_2;
import b.s.h_2;
import b.s.j;
import b.u.a.f_2;

/**
 * Reads and writes AppCache2 rows keyed by position, mapping position to first and appData to
 * second.
 */
public final class AppCacheDaoImpl implements AppCacheDao {
   public final h_2 database;

   public final c_2<StringPair> insertAdapter;

   public final b_2<StringPair> updateAdapter;

   public AppCacheDaoImpl(h_2 database) {
      this.database = database;
      this.insertAdapter = new c_2<StringPair>(database) {
         @Override
         public String c() {
            // OR ABORT makes a duplicate position fail the insert instead of replacing the row.
            return "INSERT OR ABORT INTO `AppCache2` (`position`,`appData`) VALUES (?,?)";
         }

         @Override
         public void a(f_2 stmt, StringPair value) {
            // A null field binds SQL NULL rather than throwing.
            if (value.first == null) {
               stmt.a(1);
            } else {
               stmt.a(1, value.first);
            }
            if (value.second == null) {
               stmt.a(2);
            } else {
               stmt.a(2, value.second);
            }
         }
      };
      this.updateAdapter = new b_2<StringPair>(database) {
         @Override
         public String c() {
            return "UPDATE OR ABORT `AppCache2` SET `position` = ?,`appData` = ? WHERE `position` = ?";
         }

         @Override
         public void a(f_2 stmt, StringPair value) {
            if (value.first == null) {
               stmt.a(1);
            } else {
               stmt.a(1, value.first);
            }
            if (value.second == null) {
               stmt.a(2);
            } else {
               stmt.a(2, value.second);
            }
            // Parameter 3 is the WHERE key, bound from first again, so the update only rewrites
            // appData for an existing position.
            if (value.first == null) {
               stmt.a(3);
            } else {
               stmt.a(3, value.first);
            }
         }
      };
   }

   /**
    * Returns null when no row matches; only the first row is used if several match.
    */
   public StringPair findByPosition(String position) {
      String sql = "SELECT * FROM AppCache2 where position=?";
      j _statement = j.a(sql, 1);
      int _argIndex = 1;
      if (position == null) {
         _statement.a(_argIndex);
      } else {
         _statement.a(_argIndex, position);
      }
      this.database.b();
      Cursor _cursor = b.s.p.b_2.a(this.database, _statement, false, null);
      try {
         int _cursorIndexOfPosition = a.a.a.a.a_2.a(_cursor, "position");
         int _cursorIndexOfAppData = a.a.a.a.a_2.a(_cursor, "appData");
         StringPair _result = null;
         if (_cursor.moveToFirst()) {
            final String _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            final String _tmpAppData = _cursor.getString(_cursorIndexOfAppData);
            _result = new StringPair(_tmpPosition, _tmpAppData);
         }
         return _result;
      } finally {
         _cursor.close();
         _statement.b();
      }
   }

   public void insert(StringPair stringPair) {
      this.database.b();
      // Insert runs inside a transaction; the commit marker is set only on success, so the finally
      // ends it as a rollback after a failure.
      this.database.c();
      try {
         this.insertAdapter.a(stringPair);
         this.database.k();
      } finally {
         this.database.e();
      }
   }

   public void update(StringPair stringPair) {
      this.database.b();
      this.database.c();
      try {
         // acquire, bind and execute; the statement is released when binding or executing fails
         b_2<StringPair> adapter = this.updateAdapter;
         f_2 stmt = adapter.a();
         try {
            adapter.a(stmt, stringPair);
         } catch (Throwable e) {
            adapter.a(stmt);
            throw e;
         }
         b.u.a.g.f_2 frameworkStmt = (b.u.a.g.f_2) stmt;
         try {
            frameworkStmt.a();
         } catch (Throwable e) {
            adapter.a(stmt);
            throw e;
         }
         // Returns the shared statement to the adapter for reuse only when it is the cached
         // instance.
         if (frameworkStmt == adapter.c) {
            adapter.a.set(false);
         }
         this.database.k();
      } finally {
         this.database.e();
      }
   }
}
