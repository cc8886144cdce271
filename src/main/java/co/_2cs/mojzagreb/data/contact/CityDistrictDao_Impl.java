/*
 * Implements CityDistrictDao on a RoomDatabase, with the same pattern as the building DAO. The
 * constructor builds the insertion adapter and the shared delete statement once. Each write runs
 * in a transaction committed only after the statement succeeds. getById binds the id, reads at
 * most the first row into a CityDistrict, and releases the cursor and pooled query in finally on
 * every path.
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

import co._2cs.mojzagreb.model.contact.CityDistrict;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CityDistrictDao_Impl implements CityDistrictDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CityDistrict> __insertionAdapterOfCityDistrict;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CityDistrictDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCityDistrict = new EntityInsertionAdapter<CityDistrict>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, so the database assigns the key. A nonzero id is
        // kept, and OR REPLACE removes any conflicting row first.
        return "INSERT OR REPLACE INTO `CityDistrict` (`id`,`name`,`president`,`email`,`phone`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityDistrict value) {
        // Bind positions follow the query's column list: 1 id, 2 name, 3 president, 4 email, 5
        // phone. Each null string is bound as NULL.
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.president == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.president);
        }
        if (value.email == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.email);
        }
        if (value.phone == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.phone);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CityDistrict";
        return _query;
      }
    };
  }

  @Override
  public long insert(final CityDistrict district) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned value is the row id of the inserted row; with id 0 this is the newly assigned
      // key.
      long _result = __insertionAdapterOfCityDistrict.insertAndReturnId(district);
      __db.setTransactionSuccessful();
      // Returning inside try still runs the finally, so the transaction ends, committed, before
      // the caller gets the id.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared holder and given back in finally, after the
    // transaction ends.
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
  public CityDistrict getById(final int id) {
    final String _sql = "SELECT * FROM CityDistrict where id = ?";
    // Pooled query with a single argument slot, filled by the int id below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved before reading; a missing column throws and skips straight
      // to cleanup.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPresident = CursorUtil.getColumnIndexOrThrow(_cursor, "president");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final CityDistrict _result;
      // Only the first row is read; with no row the result is null.
      if(_cursor.moveToFirst()) {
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
        _result = new CityDistrict(_tmpName,_tmpPresident,_tmpEmail,_tmpPhone);
        // Not a constructor argument, so the id is set on the built object afterwards.
        _result.id = _cursor.getInt(_cursorIndexOfId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // CityDistrict needs no custom type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
