/*
 * Reads and writes vehicledetail rows as VehicleListPojo objects through the RoomDatabase handed
 * to the constructor. The constructor builds two adapters once: insertAll runs the eleven-column
 * INSERT and delete runs a DELETE keyed on uid. Each runs inside a transaction that is marked
 * successful only after the adapter returns. getAll and loadAllByIds get a pooled RoomSQLiteQuery,
 * bind any vehicle numbers, and read the Cursor by column name into new VehicleListPojo objects.
 * They then close the cursor and release the query in finally. VehicleMoving is the one column
 * held as a nullable Integer; every other column except uid is handled as a String.
 */
package com.quaverel.trackway.database.newdatabase.daos;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import com.quaverel.trackway.database.newdatabase.dbpojos.VehicleListPojo;

import java.util.ArrayList;
import java.util.List;

public class VehicleListDao_Impl implements VehicleListDao {
  /**
   * The one database every statement here runs on; the adapters built in the constructor are tied
   * to it as well.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfVehicleListPojo;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfVehicleListPojo;

  /**
   * Only stores the database and creates the two adapters; no SQL runs until a method is called.
   */
  public VehicleListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVehicleListPojo = new EntityInsertionAdapter<VehicleListPojo>(__db) {
      @Override
      public String createQuery() {
        // Eleven columns in the same order as indexes 1 to 11 in bind. nullif(?, 0) stores a uid
        // of 0 as NULL instead of 0, and OR ABORT makes a constraint conflict throw out of insert.
        return "INSERT OR ABORT INTO `vehicledetail`(`uid`,`terminalID`,`aCC`,`Charge`,`VoltageLevel`,`VehicleMoving`,`Latitude`,`Longitude`,`GPSDateTime`,`VehicleNo`,`Speed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleListPojo value) {
        // uid is a primitive bound with bindLong and needs no null check; each nullable field
        // after it binds NULL explicitly rather than handing null to bindString.
        stmt.bindLong(1, value.getUid());
        if (value.getTerminalID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTerminalID());
        }
        if (value.getACC() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getACC());
        }
        if (value.getCharge() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCharge());
        }
        if (value.getVoltageLevel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVoltageLevel());
        }
        if (value.getVehicleMoving() == null) {
          stmt.bindNull(6);
        } else {
          // VehicleMoving is an Integer, so the null test comes first; passing a null straight to
          // bindLong would throw a NullPointerException when it is unboxed.
          stmt.bindLong(6, value.getVehicleMoving());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLongitude());
        }
        if (value.getGPSDateTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGPSDateTime());
        }
        if (value.getVehicleNo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVehicleNo());
        }
        // Speed fills the last placeholder, 11; a new column must be added to both the column list
        // above and this index sequence, in step.
        if (value.getSpeed() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSpeed());
        }
      }
    };
    this.__deletionAdapterOfVehicleListPojo = new EntityDeletionOrUpdateAdapter<VehicleListPojo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `vehicledetail` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleListPojo value) {
        // The key alone decides which row goes; the passed object's other fields are ignored, and
        // an unknown uid removes nothing and raises no error.
        stmt.bindLong(1, value.getUid());
      }
    };
  }

  @Override
  public void insertAll(VehicleListPojo... user) {
    // A failure inside insert skips setTransactionSuccessful, so endTransaction rolls back and no
    // row from this call is kept.
    __db.beginTransaction();
    try {
      // insert binds and executes the prepared statement once per element; an empty argument list
      // inserts nothing and commits an empty transaction.
      __insertionAdapterOfVehicleListPojo.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(VehicleListPojo user) {
    __db.beginTransaction();
    try {
      // Deletes the row matching this object's uid, with the same commit-or-rollback pattern as
      // insertAll.
      __deletionAdapterOfVehicleListPojo.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<VehicleListPojo> getAll() {
    final String _sql = "SELECT * FROM vehicledetail";
    // The pooled query is sized for 0 arguments because this SQL has no placeholders; the release
    // in finally hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved by name once per query, so the loop does not depend on the
      // column order of SELECT *; an absent column throws IllegalArgumentException.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfTerminalID = _cursor.getColumnIndexOrThrow("terminalID");
      final int _cursorIndexOfACC = _cursor.getColumnIndexOrThrow("aCC");
      final int _cursorIndexOfCharge = _cursor.getColumnIndexOrThrow("Charge");
      final int _cursorIndexOfVoltageLevel = _cursor.getColumnIndexOrThrow("VoltageLevel");
      final int _cursorIndexOfVehicleMoving = _cursor.getColumnIndexOrThrow("VehicleMoving");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("Latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("Longitude");
      final int _cursorIndexOfGPSDateTime = _cursor.getColumnIndexOrThrow("GPSDateTime");
      final int _cursorIndexOfVehicleNo = _cursor.getColumnIndexOrThrow("VehicleNo");
      final int _cursorIndexOfSpeed = _cursor.getColumnIndexOrThrow("Speed");
      // Capacity comes from the row count; with no rows, an empty list is returned.
      final List<VehicleListPojo> _result = new ArrayList<VehicleListPojo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VehicleListPojo _item;
        _item = new VehicleListPojo();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpTerminalID;
        _tmpTerminalID = _cursor.getString(_cursorIndexOfTerminalID);
        _item.setTerminalID(_tmpTerminalID);
        final String _tmpACC;
        _tmpACC = _cursor.getString(_cursorIndexOfACC);
        _item.setACC(_tmpACC);
        final String _tmpCharge;
        _tmpCharge = _cursor.getString(_cursorIndexOfCharge);
        _item.setCharge(_tmpCharge);
        final String _tmpVoltageLevel;
        _tmpVoltageLevel = _cursor.getString(_cursorIndexOfVoltageLevel);
        _item.setVoltageLevel(_tmpVoltageLevel);
        final Integer _tmpVehicleMoving;
        // The isNull check keeps a NULL VehicleMoving as null; getInt alone would return 0 and
        // make a missing value look like 0.
        if (_cursor.isNull(_cursorIndexOfVehicleMoving)) {
          _tmpVehicleMoving = null;
        } else {
          _tmpVehicleMoving = _cursor.getInt(_cursorIndexOfVehicleMoving);
        }
        _item.setVehicleMoving(_tmpVehicleMoving);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpGPSDateTime;
        _tmpGPSDateTime = _cursor.getString(_cursorIndexOfGPSDateTime);
        _item.setGPSDateTime(_tmpGPSDateTime);
        final String _tmpVehicleNo;
        _tmpVehicleNo = _cursor.getString(_cursorIndexOfVehicleNo);
        _item.setVehicleNo(_tmpVehicleNo);
        final String _tmpSpeed;
        // Speed, like Latitude and Longitude, stays text; getString returns null for a NULL
        // column.
        _tmpSpeed = _cursor.getString(_cursorIndexOfSpeed);
        _item.setSpeed(_tmpSpeed);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes before the statement goes back to the pool, and both steps run even if
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VehicleListPojo> loadAllByIds(String[] VehicleNos) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM vehicledetail WHERE VehicleNo IN (");
    // A null array throws a NullPointerException here, before any query is acquired.
    final int _inputSize = VehicleNos.length;
    // Appends one comma-separated ? per vehicle number: three numbers give ... WHERE VehicleNo IN
    // (?,?,?), and _argCount is then 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Placeholders are numbered from 1, so the loop binds VehicleNos[0] to the first ?,
    // VehicleNos[1] to the second, and so on.
    int _argIndex = 1;
    for (String _item : VehicleNos) {
      // A null entry binds SQL NULL, and VehicleNo = NULL is never true, so that entry matches no
      // row; a duplicate number repeats a value but does not return a row twice.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The query runs only after every argument is bound; from here the rows are read the same way
    // as in getAll.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfTerminalID = _cursor.getColumnIndexOrThrow("terminalID");
      final int _cursorIndexOfACC = _cursor.getColumnIndexOrThrow("aCC");
      final int _cursorIndexOfCharge = _cursor.getColumnIndexOrThrow("Charge");
      final int _cursorIndexOfVoltageLevel = _cursor.getColumnIndexOrThrow("VoltageLevel");
      final int _cursorIndexOfVehicleMoving = _cursor.getColumnIndexOrThrow("VehicleMoving");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("Latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("Longitude");
      final int _cursorIndexOfGPSDateTime = _cursor.getColumnIndexOrThrow("GPSDateTime");
      final int _cursorIndexOfVehicleNo = _cursor.getColumnIndexOrThrow("VehicleNo");
      final int _cursorIndexOfSpeed = _cursor.getColumnIndexOrThrow("Speed");
      final List<VehicleListPojo> _result = new ArrayList<VehicleListPojo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VehicleListPojo _item_1;
        _item_1 = new VehicleListPojo();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item_1.setUid(_tmpUid);
        final String _tmpTerminalID;
        _tmpTerminalID = _cursor.getString(_cursorIndexOfTerminalID);
        _item_1.setTerminalID(_tmpTerminalID);
        final String _tmpACC;
        _tmpACC = _cursor.getString(_cursorIndexOfACC);
        _item_1.setACC(_tmpACC);
        final String _tmpCharge;
        _tmpCharge = _cursor.getString(_cursorIndexOfCharge);
        _item_1.setCharge(_tmpCharge);
        final String _tmpVoltageLevel;
        _tmpVoltageLevel = _cursor.getString(_cursorIndexOfVoltageLevel);
        _item_1.setVoltageLevel(_tmpVoltageLevel);
        final Integer _tmpVehicleMoving;
        // As in getAll, a NULL VehicleMoving stays null instead of turning into 0.
        if (_cursor.isNull(_cursorIndexOfVehicleMoving)) {
          _tmpVehicleMoving = null;
        } else {
          _tmpVehicleMoving = _cursor.getInt(_cursorIndexOfVehicleMoving);
        }
        _item_1.setVehicleMoving(_tmpVehicleMoving);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item_1.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item_1.setLongitude(_tmpLongitude);
        final String _tmpGPSDateTime;
        _tmpGPSDateTime = _cursor.getString(_cursorIndexOfGPSDateTime);
        _item_1.setGPSDateTime(_tmpGPSDateTime);
        final String _tmpVehicleNo;
        _tmpVehicleNo = _cursor.getString(_cursorIndexOfVehicleNo);
        _item_1.setVehicleNo(_tmpVehicleNo);
        final String _tmpSpeed;
        _tmpSpeed = _cursor.getString(_cursorIndexOfSpeed);
        _item_1.setSpeed(_tmpSpeed);
        _result.add(_item_1);
      }
      // The SQL has no ORDER BY, so rows come back in whatever order SQLite yields them.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
