/*
 * Runs the Street operations against a RoomDatabase. An insertion adapter binds name and committee
 * id to a prepared INSERT OR REPLACE. A shared statement deletes every row. getAll maps a query
 * cursor back into Street objects. Each write runs in its own transaction, and all three methods
 * first assert that no suspending transaction is open.
 */
package co._2cs.mojzagreb.data.contact;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import co._2cs.mojzagreb.model.contact.Street;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation. The name column is the key, so INSERT OR REPLACE keeps one row per
 * street name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StreetDao_Impl implements StreetDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Street> __insertionAdapterOfStreet;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StreetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStreet = new EntityInsertionAdapter<Street>(__db) {
      @Override
      public String createQuery() {
        // There is no id column here, so a row is only ever replaced through a clash on the name.
        return "INSERT OR REPLACE INTO `Street` (`name`,`localCommitteeId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Street value) {
        // A null name is bound explicitly as SQL NULL rather than passed to bindString.
        if (value.name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.name);
        }
        stmt.bindLong(2, value.localCommitteeId);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Street";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Street... streets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStreet.insert(streets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Street> getAll() {
    final String _sql = "SELECT * FROM Street";
    // The query has no arguments, so the pooled statement has zero bind slots; it goes back to the
    // pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is used as returned, without being copied first, and no cancellation signal is
    // given.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocalCommitteeId = CursorUtil.getColumnIndexOrThrow(_cursor, "localCommitteeId");
      // An empty table yields an empty list, not null.
      final List<Street> _result = new ArrayList<Street>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Street _item;
        final String _tmpName;
        // A NULL name comes back as a null field, the same way insert binds a null name.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpLocalCommitteeId;
        _tmpLocalCommitteeId = _cursor.getInt(_cursorIndexOfLocalCommitteeId);
        _item = new Street(_tmpName,_tmpLocalCommitteeId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
