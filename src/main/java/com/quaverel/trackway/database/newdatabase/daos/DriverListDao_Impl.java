/*
 * Runs the DriverListDao operations on the vehicledriverdetail table through the RoomDatabase
 * passed to the constructor. The constructor builds two adapters once: one holds the INSERT
 * statement and one the DELETE by uid. insertAll and delete call them inside a transaction that
 * commits only if the adapter returns normally. getAll and loadAllByIds take a pooled
 * RoomSQLiteQuery and run it for a Cursor. They copy each row by column name into a new
 * DriverPojo, then close the cursor and release the query in a finally block.
 */
package com.quaverel.trackway.database.newdatabase.daos;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import com.quaverel.trackway.database.newdatabase.dbpojos.DriverPojo;

import java.util.ArrayList;
import java.util.List;

public class DriverListDao_Impl implements DriverListDao {
  /**
   * The single database that both adapters and every method here run their SQL on.
   */
  private final RoomDatabase __db;

  /**
   * Created once in the constructor and reused by every insertAll call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDriverPojo;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDriverPojo;

  public DriverListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDriverPojo = new EntityInsertionAdapter<DriverPojo>(__db) {
      @Override
      public String createQuery() {
        // Columns are listed in the order that bind fills indexes 1 to 4. nullif(?, 0) stores a
        // uid of 0 as NULL rather than 0, and OR ABORT makes a constraint conflict throw out of
        // insert.
        return "INSERT OR ABORT INTO `vehicledriverdetail`(`uid`,`vehicles`,`driverName`,`driverNumber`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DriverPojo value) {
        // Index 1 feeds the nullif placeholder; each text field below binds NULL explicitly when
        // it is null instead of passing null to bindString.
        stmt.bindLong(1, value.getUid());
        if (value.getVehicles() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVehicles());
        }
        if (value.getDriverName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDriverName());
        }
        if (value.getDriverNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDriverNumber());
        }
      }
    };
    this.__deletionAdapterOfDriverPojo = new EntityDeletionOrUpdateAdapter<DriverPojo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `vehicledriverdetail` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DriverPojo value) {
        // Only uid is bound, so rows are matched by key alone; the object's other fields play no
        // part, and a uid with no row deletes nothing.
        stmt.bindLong(1, value.getUid());
      }
    };
  }

  @Override
  public void insertAll(DriverPojo... user) {
    // If insert throws, for example on an OR ABORT conflict, setTransactionSuccessful is skipped
    // and endTransaction rolls back the whole batch, so insertAll keeps all rows or none.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDriverPojo.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(DriverPojo user) {
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this one object, and it commits or rolls back the same way as
      // insertAll.
      __deletionAdapterOfDriverPojo.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DriverPojo> getAll() {
    final String _sql = "SELECT * FROM vehicledriverdetail";
    // acquire takes a query object sized for 0 arguments from a shared pool; it must be handed
    // back with release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up by name once, before the loop; if a column is missing,
      // getColumnIndexOrThrow throws IllegalArgumentException instead of reading the wrong field.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfVehicles = _cursor.getColumnIndexOrThrow("vehicles");
      final int _cursorIndexOfDriverName = _cursor.getColumnIndexOrThrow("driverName");
      final int _cursorIndexOfDriverNumber = _cursor.getColumnIndexOrThrow("driverNumber");
      // The list is sized from the row count up front; an empty table gives an empty list, not
      // null.
      final List<DriverPojo> _result = new ArrayList<DriverPojo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DriverPojo _item;
        _item = new DriverPojo();
        final int _tmpUid;
        // getInt is used with no NULL check, so a NULL uid would read as 0; the String columns
        // come back as null when they are NULL.
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpVehicles;
        _tmpVehicles = _cursor.getString(_cursorIndexOfVehicles);
        _item.setVehicles(_tmpVehicles);
        final String _tmpDriverName;
        _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
        _item.setDriverName(_tmpDriverName);
        final String _tmpDriverNumber;
        _tmpDriverNumber = _cursor.getString(_cursorIndexOfDriverNumber);
        _item.setDriverNumber(_tmpDriverNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the statement to the pool after the cursor closes, also when reading a row has
      // thrown.
      _statement.release();
    }
  }

  @Override
  public List<DriverPojo> loadAllByIds(String[] VehicleNos) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM vehicledriverdetail WHERE vehicles IN (");
    final int _inputSize = VehicleNos.length;
    // Appends one placeholder per array element, so {"A", "B"} gives ... IN (?,?). A null array
    // has already failed on length with a NullPointerException before any query is acquired.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite parameters count from 1, so the first vehicle number fills the first ?.
    int _argIndex = 1;
    for (String _item : VehicleNos) {
      // A null entry is bound as SQL NULL, and a NULL in an IN list never compares equal, so it
      // matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfVehicles = _cursor.getColumnIndexOrThrow("vehicles");
      final int _cursorIndexOfDriverName = _cursor.getColumnIndexOrThrow("driverName");
      final int _cursorIndexOfDriverNumber = _cursor.getColumnIndexOrThrow("driverNumber");
      final List<DriverPojo> _result = new ArrayList<DriverPojo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DriverPojo _item_1;
        _item_1 = new DriverPojo();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item_1.setUid(_tmpUid);
        final String _tmpVehicles;
        _tmpVehicles = _cursor.getString(_cursorIndexOfVehicles);
        _item_1.setVehicles(_tmpVehicles);
        final String _tmpDriverName;
        _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
        _item_1.setDriverName(_tmpDriverName);
        final String _tmpDriverNumber;
        _tmpDriverNumber = _cursor.getString(_cursorIndexOfDriverNumber);
        _item_1.setDriverNumber(_tmpDriverNumber);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
