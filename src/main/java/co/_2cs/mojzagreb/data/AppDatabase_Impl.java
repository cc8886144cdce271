/*
 * Creates and checks the SQLite schema for five tables and hands out one DAO per table.
 * createOpenHelper wires a RoomOpenHelper delegate, which creates the tables in a new file,
 * validates them on open and forwards the open and migration events to registered callbacks.
 * createAllTables, onValidateSchema and the identity string passed with the delegate must all
 * describe the same schema. createInvalidationTracker names the same five tables so that changes
 * to them can be observed, and clearAllTables empties them in one transaction. Each DAO getter
 * builds its implementation lazily, at most once per database object, with double-checked locking
 * on the volatile fields.
 */
package co._2cs.mojzagreb.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import co._2cs.mojzagreb.data.contact.BuildingDao;
import co._2cs.mojzagreb.data.contact.BuildingDao_Impl;
import co._2cs.mojzagreb.data.contact.CityDistrictDao;
import co._2cs.mojzagreb.data.contact.CityDistrictDao_Impl;
import co._2cs.mojzagreb.data.contact.LocalCommitteeDao;
import co._2cs.mojzagreb.data.contact.LocalCommitteeDao_Impl;
import co._2cs.mojzagreb.data.contact.LocalCommitteeStreetDao;
import co._2cs.mojzagreb.data.contact.LocalCommitteeStreetDao_Impl;
import co._2cs.mojzagreb.data.contact.StreetDao;
import co._2cs.mojzagreb.data.contact.StreetDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database implementation, found by Room through its name. The create statements and the
 * expected table infos must describe the same schema, or opening the database fails validation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that a DAO published inside the synchronized block is seen fully built by threads
  // that read it without the lock; null until first requested.
  private volatile CityDistrictDao _cityDistrictDao;

  private volatile LocalCommitteeDao _localCommitteeDao;

  private volatile StreetDao _streetDao;

  private volatile BuildingDao _buildingDao;

  private volatile LocalCommitteeStreetDao _localCommitteeStreetDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to Delegate is the schema version; of the two strings after the delegate, the
    // first must equal the one createAllTables stores.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT keeps ids of deleted rows from being reused; all columns but id may hold
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CityDistrict` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `president` TEXT, `email` TEXT, `phone` TEXT)");
        // streets holds all of a committee's streets as one text value; cityDistrictId is a plain
        // integer with no foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalCommittee` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityDistrictId` INTEGER NOT NULL, `name` TEXT, `president` TEXT, `email` TEXT, `phone` TEXT, `streets` TEXT)");
        // Street is keyed by its name, so two rows cannot share a name and there is no id column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Street` (`name` TEXT NOT NULL, `localCommitteeId` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalCommitteeStreet` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `localCommitteeId` INTEGER NOT NULL, `streetName` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Building` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `streetName` TEXT, `localCommitteeId` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps the table at a single row with id 42; the string must stay equal
        // to the identity string passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2d8c3dc03bcf0db9bb568a1e4c559af8')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only entity tables are dropped; room_master_table stays, and createAllTables overwrites
        // its row through INSERT OR REPLACE.
        _db.execSQL("DROP TABLE IF EXISTS `CityDistrict`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalCommittee`");
        _db.execSQL("DROP TABLE IF EXISTS `Street`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalCommitteeStreet`");
        _db.execSQL("DROP TABLE IF EXISTS `Building`");
        // Callbacks hear of the destructive migration in list order, after all five drops.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set first so the database object is usable by the time the invalidation tracker is set
        // up and callbacks get onOpen.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each expected column is name, declared type, not null, primary key position, default and
        // origin. For example, id is INTEGER, not null and key position 1, matching the id
        // definition above; non-key columns have position 0.
        final HashMap<String, TableInfo.Column> _columnsCityDistrict = new HashMap<String, TableInfo.Column>(5);
        _columnsCityDistrict.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityDistrict.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityDistrict.put("president", new TableInfo.Column("president", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityDistrict.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityDistrict.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the live table passes only if it has no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCityDistrict = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCityDistrict = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCityDistrict = new TableInfo("CityDistrict", _columnsCityDistrict, _foreignKeysCityDistrict, _indicesCityDistrict);
        // The live layout is read from the open file; the first table that differs ends validation
        // with a message showing expected and found.
        final TableInfo _existingCityDistrict = TableInfo.read(_db, "CityDistrict");
        if (! _infoCityDistrict.equals(_existingCityDistrict)) {
          return new RoomOpenHelper.ValidationResult(false, "CityDistrict(co._2cs.mojzagreb.model.contact.CityDistrict).\n"
                  + " Expected:\n" + _infoCityDistrict + "\n"
                  + " Found:\n" + _existingCityDistrict);
        }
        final HashMap<String, TableInfo.Column> _columnsLocalCommittee = new HashMap<String, TableInfo.Column>(7);
        _columnsLocalCommittee.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Marked not null because its CREATE column says NOT NULL; the two must agree, or
        // validation of an existing file fails.
        _columnsLocalCommittee.put("cityDistrictId", new TableInfo.Column("cityDistrictId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalCommittee.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalCommittee.put("president", new TableInfo.Column("president", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalCommittee.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalCommittee.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalCommittee.put("streets", new TableInfo.Column("streets", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalCommittee = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalCommittee = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalCommittee = new TableInfo("LocalCommittee", _columnsLocalCommittee, _foreignKeysLocalCommittee, _indicesLocalCommittee);
        final TableInfo _existingLocalCommittee = TableInfo.read(_db, "LocalCommittee");
        if (! _infoLocalCommittee.equals(_existingLocalCommittee)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalCommittee(co._2cs.mojzagreb.model.contact.LocalCommittee).\n"
                  + " Expected:\n" + _infoLocalCommittee + "\n"
                  + " Found:\n" + _existingLocalCommittee);
        }
        final HashMap<String, TableInfo.Column> _columnsStreet = new HashMap<String, TableInfo.Column>(2);
        // name is not null with key position 1, mirroring PRIMARY KEY(`name`).
        _columnsStreet.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreet.put("localCommitteeId", new TableInfo.Column("localCommitteeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStreet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStreet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStreet = new TableInfo("Street", _columnsStreet, _foreignKeysStreet, _indicesStreet);
        final TableInfo _existingStreet = TableInfo.read(_db, "Street");
        if (! _infoStreet.equals(_existingStreet)) {
          return new RoomOpenHelper.ValidationResult(false, "Street(co._2cs.mojzagreb.model.contact.Street).\n"
                  + " Expected:\n" + _infoStreet + "\n"
                  + " Found:\n" + _existingStreet);
        }
        final HashMap<String, TableInfo.Column> _columnsLocalCommitteeStreet = new HashMap<String, TableInfo.Column>(3);
        _columnsLocalCommitteeStreet.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalCommitteeStreet.put("localCommitteeId", new TableInfo.Column("localCommitteeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalCommitteeStreet.put("streetName", new TableInfo.Column("streetName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalCommitteeStreet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalCommitteeStreet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalCommitteeStreet = new TableInfo("LocalCommitteeStreet", _columnsLocalCommitteeStreet, _foreignKeysLocalCommitteeStreet, _indicesLocalCommitteeStreet);
        final TableInfo _existingLocalCommitteeStreet = TableInfo.read(_db, "LocalCommitteeStreet");
        if (! _infoLocalCommitteeStreet.equals(_existingLocalCommitteeStreet)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalCommitteeStreet(co._2cs.mojzagreb.model.contact.LocalCommitteeStreet).\n"
                  + " Expected:\n" + _infoLocalCommitteeStreet + "\n"
                  + " Found:\n" + _existingLocalCommitteeStreet);
        }
        final HashMap<String, TableInfo.Column> _columnsBuilding = new HashMap<String, TableInfo.Column>(4);
        _columnsBuilding.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuilding.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuilding.put("streetName", new TableInfo.Column("streetName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuilding.put("localCommitteeId", new TableInfo.Column("localCommitteeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBuilding = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBuilding = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBuilding = new TableInfo("Building", _columnsBuilding, _foreignKeysBuilding, _indicesBuilding);
        final TableInfo _existingBuilding = TableInfo.read(_db, "Building");
        if (! _infoBuilding.equals(_existingBuilding)) {
          return new RoomOpenHelper.ValidationResult(false, "Building(co._2cs.mojzagreb.model.contact.Building).\n"
                  + " Expected:\n" + _infoBuilding + "\n"
                  + " Found:\n" + _existingBuilding);
        }
        // Reached only when all five tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2d8c3dc03bcf0db9bb568a1e4c559af8", "2183877b2b0b74f12abf5f9eb12e996b");
    // The file name comes from the configuration, and the callback built above does the creating,
    // migrating and validating.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views, so both maps are empty and only the five entity tables are
    // tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CityDistrict","LocalCommittee","Street","LocalCommitteeStreet","Building");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes commit together or not at all; with no foreign keys declared, their order
      // does not matter.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CityDistrict`");
      _db.execSQL("DELETE FROM `LocalCommittee`");
      _db.execSQL("DELETE FROM `Street`");
      _db.execSQL("DELETE FROM `LocalCommitteeStreet`");
      _db.execSQL("DELETE FROM `Building`");
      super.setTransactionSuccessful();
    } finally {
      // The cleanup below runs even when a delete throws, after the transaction has ended.
      super.endTransaction();
      // A full WAL checkpoint writes the log back into the main file before VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so it is skipped when a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CityDistrictDao cityDistrictDao() {
    // Lock-free path once the DAO exists; the volatile read sees a fully built object.
    if (_cityDistrictDao != null) {
      return _cityDistrictDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, because another thread may have created the DAO between
        // the first check and entering the block.
        if(_cityDistrictDao == null) {
          _cityDistrictDao = new CityDistrictDao_Impl(this);
        }
        return _cityDistrictDao;
      }
    }
  }

  @Override
  public LocalCommitteeDao localCommitteeDao() {
    // Same double-checked creation as cityDistrictDao; all five getters lock on this database
    // object, so creating one DAO briefly blocks the others.
    if (_localCommitteeDao != null) {
      return _localCommitteeDao;
    } else {
      synchronized(this) {
        if(_localCommitteeDao == null) {
          _localCommitteeDao = new LocalCommitteeDao_Impl(this);
        }
        return _localCommitteeDao;
      }
    }
  }

  @Override
  public StreetDao streetDao() {
    if (_streetDao != null) {
      return _streetDao;
    } else {
      synchronized(this) {
        if(_streetDao == null) {
          // Each DAO implementation takes this database and runs its statements through it.
          _streetDao = new StreetDao_Impl(this);
        }
        return _streetDao;
      }
    }
  }

  @Override
  public BuildingDao buildingDao() {
    if (_buildingDao != null) {
      return _buildingDao;
    } else {
      synchronized(this) {
        if(_buildingDao == null) {
          _buildingDao = new BuildingDao_Impl(this);
        }
        return _buildingDao;
      }
    }
  }

  @Override
  public LocalCommitteeStreetDao localCommitteeStreetDao() {
    if (_localCommitteeStreetDao != null) {
      return _localCommitteeStreetDao;
    } else {
      synchronized(this) {
        if(_localCommitteeStreetDao == null) {
          _localCommitteeStreetDao = new LocalCommitteeStreetDao_Impl(this);
        }
        return _localCommitteeStreetDao;
      }
    }
  }
}
