package com.quaverel.trackway.database.newdatabase.dbpojos;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.quaverel.trackway.database.newdatabase.DBUtils;
import com.quaverel.trackway.pojo.vehiclelistpojo.nearbypojo.NearBylatLongPojo;

/**
 * A vehicle of the dashboard, with the same JSON names as a nearby vehicle, kept as a row of the
 * local database.
 */
@Entity(tableName = DBUtils.VEHICLELISTDBNAME)
public class VehicleListPojo extends NearBylatLongPojo {

    @PrimaryKey(autoGenerate = true)
    private int uid;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
