package com.quaverel.trackway.database.newdatabase;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.quaverel.trackway.database.newdatabase.daos.DriverListDao;
import com.quaverel.trackway.database.newdatabase.daos.VehicleListDao;
import com.quaverel.trackway.database.newdatabase.dbpojos.DriverPojo;
import com.quaverel.trackway.database.newdatabase.dbpojos.VehicleListPojo;

@Database(entities = {VehicleListPojo.class, DriverPojo.class}, version = 1)
public  abstract   class AppDatabase extends RoomDatabase {

    public abstract VehicleListDao vehicleListDao();

    public abstract DriverListDao driverListDao();

    public static AppDatabase getInstance(Context context) {

        return Room.databaseBuilder(context, AppDatabase.class, "vahicledetails")
                .allowMainThreadQueries().build();
    }
}
