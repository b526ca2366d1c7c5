/*
 * Declares the operations on the vehicledriverdetail table that DriverListDao_Impl carries out:
 * read every row, read rows whose vehicles value is in a given array, insert a batch, and delete
 * one row.
 */
package com.quaverel.trackway.database.newdatabase.daos;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.quaverel.trackway.database.newdatabase.dbpojos.DriverPojo;

import java.util.List;

@Dao
public interface DriverListDao {

    @Query("SELECT * FROM vehicledriverdetail")
    List<DriverPojo> getAll();

    @Query("SELECT * FROM vehicledriverdetail WHERE vehicles IN (:VehicleNos)")
    List<DriverPojo> loadAllByIds(String[] VehicleNos );


    @Insert
    void insertAll(DriverPojo... user);

    @Delete
    void delete(DriverPojo user);
}
