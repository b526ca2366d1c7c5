/*
 * Implements AppDatabase on Room by creating the schema, checking it and handing out DAOs.
 * createOpenHelper wires a RoomOpenHelper delegate whose callbacks create, drop and validate the
 * two tables, and the SQLite helper factory from the configuration then builds the helper.
 * Invalidation tracking watches both tables, and clearAllTables empties them. Each DAO getter
 * creates its DAO once per database and then reuses it.
 */
package com.quaverel.trackway.database.newdatabase;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.quaverel.trackway.database.newdatabase.daos.DriverListDao;
import com.quaverel.trackway.database.newdatabase.daos.DriverListDao_Impl;
import com.quaverel.trackway.database.newdatabase.daos.VehicleListDao;
import com.quaverel.trackway.database.newdatabase.daos.VehicleListDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile makes a DAO published inside the synchronized block visible to threads that read it
   * without locking.
   */
  private volatile VehicleListDao _vehicleListDao;

  private volatile DriverListDao _driverListDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first hash passed after the delegate is the same value written into room_master_table,
    // and Room compares it with the stored value when the database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column names and types here must agree with the expected TableInfo in
        // validateMigration, which checks the tables after a migration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vehicledetail` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `terminalID` TEXT, `aCC` TEXT, `Charge` TEXT, `VoltageLevel` TEXT, `VehicleMoving` INTEGER, `Latitude` TEXT, `Longitude` TEXT, `GPSDateTime` TEXT, `VehicleNo` TEXT, `Speed` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vehicledriverdetail` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vehicles` TEXT, `driverName` TEXT, `driverNumber` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 keeps a single row, which is replaced rather than duplicated on each
        // run.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"cfe59b4f026670d49045b96d23bbf1d4\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped, and room_master_table is left for the create
        // step to overwrite.
        _db.execSQL("DROP TABLE IF EXISTS `vehicledetail`");
        _db.execSQL("DROP TABLE IF EXISTS `vehicledriverdetail`");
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
        // The database reference and the invalidation tracker are set up before the registered
        // callbacks run, so those callbacks see an opened, tracked database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // For each table, this builds the expected columns, with no foreign keys or indices, and
        // compares them with what TableInfo.read finds in the file; any difference throws with
        // both layouts in the message. In each Column the third argument marks NOT NULL and the
        // fourth is the primary key position, so only uid has 1. The map capacity, 11, equals the
        // column count.
        final HashMap<String, TableInfo.Column> _columnsVehicledetail = new HashMap<String, TableInfo.Column>(11);
        _columnsVehicledetail.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsVehicledetail.put("terminalID", new TableInfo.Column("terminalID", "TEXT", false, 0));
        _columnsVehicledetail.put("aCC", new TableInfo.Column("aCC", "TEXT", false, 0));
        _columnsVehicledetail.put("Charge", new TableInfo.Column("Charge", "TEXT", false, 0));
        _columnsVehicledetail.put("VoltageLevel", new TableInfo.Column("VoltageLevel", "TEXT", false, 0));
        _columnsVehicledetail.put("VehicleMoving", new TableInfo.Column("VehicleMoving", "INTEGER", false, 0));
        _columnsVehicledetail.put("Latitude", new TableInfo.Column("Latitude", "TEXT", false, 0));
        _columnsVehicledetail.put("Longitude", new TableInfo.Column("Longitude", "TEXT", false, 0));
        _columnsVehicledetail.put("GPSDateTime", new TableInfo.Column("GPSDateTime", "TEXT", false, 0));
        _columnsVehicledetail.put("VehicleNo", new TableInfo.Column("VehicleNo", "TEXT", false, 0));
        _columnsVehicledetail.put("Speed", new TableInfo.Column("Speed", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicledetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicledetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicledetail = new TableInfo("vehicledetail", _columnsVehicledetail, _foreignKeysVehicledetail, _indicesVehicledetail);
        final TableInfo _existingVehicledetail = TableInfo.read(_db, "vehicledetail");
        if (! _infoVehicledetail.equals(_existingVehicledetail)) {
          throw new IllegalStateException("Migration didn't properly handle vehicledetail(com.quaverel.trackway.database.newdatabase.dbpojos.VehicleListPojo).\n"
                  + " Expected:\n" + _infoVehicledetail + "\n"
                  + " Found:\n" + _existingVehicledetail);
        }
        final HashMap<String, TableInfo.Column> _columnsVehicledriverdetail = new HashMap<String, TableInfo.Column>(4);
        _columnsVehicledriverdetail.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsVehicledriverdetail.put("vehicles", new TableInfo.Column("vehicles", "TEXT", false, 0));
        _columnsVehicledriverdetail.put("driverName", new TableInfo.Column("driverName", "TEXT", false, 0));
        _columnsVehicledriverdetail.put("driverNumber", new TableInfo.Column("driverNumber", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicledriverdetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicledriverdetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicledriverdetail = new TableInfo("vehicledriverdetail", _columnsVehicledriverdetail, _foreignKeysVehicledriverdetail, _indicesVehicledriverdetail);
        final TableInfo _existingVehicledriverdetail = TableInfo.read(_db, "vehicledriverdetail");
        if (! _infoVehicledriverdetail.equals(_existingVehicledriverdetail)) {
          throw new IllegalStateException("Migration didn't properly handle vehicledriverdetail(com.quaverel.trackway.database.newdatabase.dbpojos.DriverPojo).\n"
                  + " Expected:\n" + _infoVehicledriverdetail + "\n"
                  + " Found:\n" + _existingVehicledriverdetail);
        }
      }
    }, "cfe59b4f026670d49045b96d23bbf1d4", "341979d24df3542d08f7c70e09a0c866");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Room reports changes only for the tables named here, so a new entity table has to be added
    // to this list.
    return new InvalidationTracker(this, "vehicledetail","vehicledriverdetail");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so a failure leaves both tables as they were.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `vehicledetail`");
      _db.execSQL("DELETE FROM `vehicledriverdetail`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run in finally, after the transaction ends, because SQLite
      // refuses VACUUM inside a transaction. The inTransaction check skips VACUUM while an outer
      // transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public VehicleListDao vehicleListDao() {
    // The unlocked read serves the common case, and the second null check inside the lock stops
    // two threads from each creating a DAO.
    if (_vehicleListDao != null) {
      return _vehicleListDao;
    } else {
      synchronized(this) {
        if(_vehicleListDao == null) {
          _vehicleListDao = new VehicleListDao_Impl(this);
        }
        return _vehicleListDao;
      }
    }
  }

  @Override
  public DriverListDao driverListDao() {
    // The driver DAO follows the same pattern and shares this object's lock with vehicleListDao.
    if (_driverListDao != null) {
      return _driverListDao;
    } else {
      synchronized(this) {
        if(_driverListDao == null) {
          _driverListDao = new DriverListDao_Impl(this);
        }
        return _driverListDao;
      }
    }
  }
}
