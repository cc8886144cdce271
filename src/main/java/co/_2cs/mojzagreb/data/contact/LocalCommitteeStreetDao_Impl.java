/*
 * Runs the two LocalCommitteeStreet operations against a RoomDatabase. Inserts go through an
 * insertion adapter that binds each entity's fields to a prepared INSERT OR REPLACE. The delete
 * reuses one shared statement. Each operation runs in its own transaction, which is marked
 * successful only after the statement finishes. Both first assert that no suspending transaction
 * is open.
 */
package co._2cs.mojzagreb.data.contact;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import co._2cs.mojzagreb.model.contact.LocalCommitteeStreet;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation. The entity's fields are package-private, so they are read through its
 * getters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalCommitteeStreetDao_Impl implements LocalCommitteeStreetDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocalCommitteeStreet> __insertionAdapterOfLocalCommitteeStreet;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LocalCommitteeStreetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalCommitteeStreet = new EntityInsertionAdapter<LocalCommitteeStreet>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, which lets SQLite pick the key for a new row;
        // any other id replaces the row already holding it.
        return "INSERT OR REPLACE INTO `LocalCommitteeStreet` (`id`,`localCommitteeId`,`streetName`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalCommitteeStreet value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLocalCommitteeId());
        // A null street name is bound explicitly as SQL NULL rather than passed to bindString.
        if (value.getStreetName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStreetName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocalCommitteeStreet";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LocalCommitteeStreet... localCommitteeStreets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty array binds and inserts nothing, and the transaction still commits.
      __insertionAdapterOfLocalCommitteeStreet.insert(localCommitteeStreets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and given back in the finally block
    // after it ends, so it returns for reuse even when the delete throws.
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
