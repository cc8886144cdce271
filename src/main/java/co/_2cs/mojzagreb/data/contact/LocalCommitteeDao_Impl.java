/*
 * Maps LocalCommittee objects to and from the LocalCommittee table. An insertion adapter binds all
 * seven columns, a shared statement empties the table, and two queries read rows back through the
 * same column-by-name cursor mapping. Each write runs in its own transaction on the database
 * passed to the constructor. Each method asserts first that it is not inside a suspending
 * transaction. Pooled statements and cursors are released in finally blocks, so they go back even
 * when mapping throws.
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

import co._2cs.mojzagreb.model.contact.LocalCommittee;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation. The constructor takes neither id nor streets, so both are set from the
 * cursor afterwards.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalCommitteeDao_Impl implements LocalCommitteeDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert.
  private final EntityInsertionAdapter<LocalCommittee> __insertionAdapterOfLocalCommittee;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LocalCommitteeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalCommittee = new EntityInsertionAdapter<LocalCommittee>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new object gets a fresh AUTOINCREMENT id;
        // a non-zero id, e.g. 5, replaces row 5 under INSERT OR REPLACE.
        return "INSERT OR REPLACE INTO `LocalCommittee` (`id`,`cityDistrictId`,`name`,`president`,`email`,`phone`,`streets`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalCommittee value) {
        // Parameters are bound by position, 1 to 7, in the order of the column list above;
        // reordering one without the other shifts every value.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.cityDistrictId);
        // Null strings go through bindNull; each nullable text field follows this pattern.
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.president == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.president);
        }
        if (value.email == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.email);
        }
        if (value.phone == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.phone);
        }
        if (value.streets == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.streets);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so localCommittee refers to the LocalCommittee
        // table.
        final String _query = "DELETE FROM localCommittee";
        return _query;
      }
    };
  }

  @Override
  public long insert(final LocalCommittee localCommittee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted or replacing row.
      long _result = __insertionAdapterOfLocalCommittee.insertAndReturnId(localCommittee);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released only after it ends, in finally, so the shared
    // statement is handed back even if the delete fails.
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
  public LocalCommittee getById(final int id) {
    final String _sql = "SELECT * FROM localCommittee where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name, so the column order of SELECT * does not matter; a missing
      // column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCityDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityDistrictId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPresident = CursorUtil.getColumnIndexOrThrow(_cursor, "president");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfStreets = CursorUtil.getColumnIndexOrThrow(_cursor, "streets");
      final LocalCommittee _result;
      // Only the first row is read; when no row has this id the result is null.
      if(_cursor.moveToFirst()) {
        final int _tmpCityDistrictId;
        // Read without a null check because the column is NOT NULL.
        _tmpCityDistrictId = _cursor.getInt(_cursorIndexOfCityDistrictId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPresident;
        if (_cursor.isNull(_cursorIndexOfPresident)) {
          _tmpPresident = null;
        } else {
          _tmpPresident = _cursor.getString(_cursorIndexOfPresident);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _result = new LocalCommittee(_tmpCityDistrictId,_tmpName,_tmpPresident,_tmpEmail,_tmpPhone);
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfStreets)) {
          _result.streets = null;
        } else {
          _result.streets = _cursor.getString(_cursorIndexOfStreets);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalCommittee> getByStreet(final String streetPattern) {
    // The caller supplies the LIKE pattern and its wildcards, e.g. %Main Street% matches a row
    // whose streets text contains that name; Limit 1 caps the list at one element, and no match
    // gives an empty list.
    final String _sql = "SELECT * FROM localCommittee where streets Like ? Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A NULL pattern never satisfies LIKE, so a null argument yields an empty list.
    if (streetPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, streetPattern);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCityDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityDistrictId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPresident = CursorUtil.getColumnIndexOrThrow(_cursor, "president");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfStreets = CursorUtil.getColumnIndexOrThrow(_cursor, "streets");
      // Sized from the cursor count, which Limit 1 keeps at zero or one.
      final List<LocalCommittee> _result = new ArrayList<LocalCommittee>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalCommittee _item;
        final int _tmpCityDistrictId;
        _tmpCityDistrictId = _cursor.getInt(_cursorIndexOfCityDistrictId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPresident;
        if (_cursor.isNull(_cursorIndexOfPresident)) {
          _tmpPresident = null;
        } else {
          _tmpPresident = _cursor.getString(_cursorIndexOfPresident);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _item = new LocalCommittee(_tmpCityDistrictId,_tmpName,_tmpPresident,_tmpEmail,_tmpPhone);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfStreets)) {
          _item.streets = null;
        } else {
          _item.streets = _cursor.getString(_cursorIndexOfStreets);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column is integer or text and no type converters are involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
