/*
 * Driver record used both as a Room row in the table DBUtils.VEHICLEDRIVERDBNAME and as the Gson
 * target for the driver-list JSON. Its field names therefore have to match the JSON keys.
 */
package com.quaverel.trackway.database.newdatabase.dbpojos;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.quaverel.trackway.database.newdatabase.DBUtils;

@Entity(tableName = DBUtils.VEHICLEDRIVERDBNAME)
public class DriverPojo {

    /**
     * Room assigns a value on insert when uid is 0. Gson leaves it at 0 when the JSON has no uid
     * key.
     */
    @PrimaryKey(autoGenerate = true)
    private int uid;
    private String vehicles;
    private String driverName;
    private String driverNumber;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getVehicles() {
        return vehicles;
    }

    public void setVehicles(String vehicles) {
        this.vehicles = vehicles;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverNumber() {
        return driverNumber;
    }

    public void setDriverNumber(String driverNumber) {
        this.driverNumber = driverNumber;
    }
}
