/*
 * Declares the reads, batch insert and single delete on the vehicledetail table that
 * VehicleListDao_Impl runs, where loadAllByIds keeps rows whose VehicleNo equals any string in the
 * given array.
 */
package com.quaverel.trackway.database.newdatabase.daos;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.quaverel.trackway.database.newdatabase.dbpojos.VehicleListPojo;

import java.util.List;

@Dao
public interface VehicleListDao {

    @Query("SELECT * FROM vehicledetail")
    List<VehicleListPojo> getAll();

    @Query("SELECT * FROM vehicledetail WHERE VehicleNo IN (:VehicleNos)")
    List<VehicleListPojo> loadAllByIds(String[] VehicleNos );


    @Insert
    void insertAll(VehicleListPojo... user);

    @Delete
    void delete(VehicleListPojo user);
}
