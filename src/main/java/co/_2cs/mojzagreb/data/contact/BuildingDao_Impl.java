/*
 * Implements BuildingDao on a RoomDatabase. The constructor builds the insertion adapter and the
 * shared delete statement once, and every call reuses them. Writes run inside a transaction that
 * is marked successful only after the statement completes, so an exception rolls the write back.
 * getAll binds the street name and copies each cursor row into a Building.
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

import co._2cs.mojzagreb.model.contact.Building;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BuildingDao_Impl implements BuildingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Building> __insertionAdapterOfBuilding;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BuildingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBuilding = new EntityInsertionAdapter<Building>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, letting the database pick the key. A nonzero id is
        // written as given, and OR REPLACE drops any existing row it conflicts with.
        return "INSERT OR REPLACE INTO `Building` (`id`,`name`,`streetName`,`localCommitteeId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Building value) {
        // Bind positions follow the column order in the query: 1 id, 2 name, 3 streetName, 4
        // localCommitteeId. Null strings are bound explicitly as NULL.
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.streetName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.streetName);
        }
        stmt.bindLong(4, value.localCommitteeId);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM building";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Building... building) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All buildings go in one transaction, so a failure part way keeps none of them. Empty
      // varargs commit an empty transaction.
      __insertionAdapterOfBuilding.insert(building);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in finally, after the transaction ends, so later calls can
    // reuse it even after an exception.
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
  public List<Building> getAll(final String streetName) {
    final String _sql = "SELECT * FROM Building where streetName=?";
    // Takes a query object with one argument slot from the pool; the finally block releases it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // In SQL, streetName = NULL is never true, so a null argument always returns an empty list.
    if (streetName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, streetName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before the loop; a missing column throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreetName = CursorUtil.getColumnIndexOrThrow(_cursor, "streetName");
      final int _cursorIndexOfLocalCommitteeId = CursorUtil.getColumnIndexOrThrow(_cursor, "localCommitteeId");
      final List<Building> _result = new ArrayList<Building>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Building _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpStreetName;
        if (_cursor.isNull(_cursorIndexOfStreetName)) {
          _tmpStreetName = null;
        } else {
          _tmpStreetName = _cursor.getString(_cursorIndexOfStreetName);
        }
        final int _tmpLocalCommitteeId;
        _tmpLocalCommitteeId = _cursor.getInt(_cursorIndexOfLocalCommitteeId);
        // The constructor takes no id, so id is assigned after construction from its own column.
        _item = new Building(_tmpName,_tmpStreetName,_tmpLocalCommitteeId);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Building has no custom type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
