/*
 * Declares the Room database that holds the vehicle and driver tables, and hands out one shared
 * instance along with its two DAOs.
 */
package com.quaverel.trackway.database.newdatabase;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.quaverel.trackway.database.newdatabase.daos.DriverListDao;
import com.quaverel.trackway.database.newdatabase.daos.VehicleListDao;
import com.quaverel.trackway.database.newdatabase.dbpojos.DriverPojo;
import com.quaverel.trackway.database.newdatabase.dbpojos.VehicleListPojo;

/**
 * Version 1 must match the version given to the open helper delegate in AppDatabase_Impl.
 */
@Database(entities = {VehicleListPojo.class, DriverPojo.class}, version = 1)
public  abstract   class AppDatabase extends RoomDatabase {

    public abstract VehicleListDao vehicleListDao();

    public abstract DriverListDao driverListDao();

    private static AppDatabase instance;

    // synchronized stops two threads from building separate instances. The application context
    // keeps the long-lived instance from holding on to the caller's context.
    public static synchronized AppDatabase getInstance(Context context) {

        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "vahicledetails")
                    .allowMainThreadQueries().build();
        }
        return instance;
    }
}
