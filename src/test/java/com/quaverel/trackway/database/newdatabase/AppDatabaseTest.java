package com.quaverel.trackway.database.newdatabase;

import android.database.sqlite.SQLiteConstraintException;

import com.quaverel.trackway.database.newdatabase.dbpojos.DriverPojo;
import com.quaverel.trackway.database.newdatabase.dbpojos.VehicleListPojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    private static VehicleListPojo vehicle(String no, Integer moving) {
        VehicleListPojo v = new VehicleListPojo();
        v.setTerminalID("T-" + no);
        v.setACC("ACC-" + no);
        v.setCharge("C-" + no);
        v.setVoltageLevel("V-" + no);
        v.setVehicleMoving(moving);
        v.setLatitude("18.5-" + no);
        v.setLongitude("73.8-" + no);
        v.setGPSDateTime("2024-01-02T09:05:30-" + no);
        v.setVehicleNo(no);
        v.setSpeed("S-" + no);
        return v;
    }

    /** Every field of each row, in order, so a value read from another column shows. */
    private static List<String> vehicles(List<VehicleListPojo> rows) {
        List<String> out = new ArrayList<>();
        for (VehicleListPojo v : rows) {
            out.add(v.getUid() + "|" + v.getTerminalID() + "|" + v.getACC() + "|" + v.getCharge() + "|" + v.getVoltageLevel()
                    + "|" + v.getVehicleMoving() + "|" + v.getLatitude() + "|" + v.getLongitude() + "|" + v.getGPSDateTime()
                    + "|" + v.getVehicleNo() + "|" + v.getSpeed());
        }
        return out;
    }

    private static String row(int uid, String no, Integer moving) {
        return uid + "|T-" + no + "|ACC-" + no + "|C-" + no + "|V-" + no + "|" + moving + "|18.5-" + no + "|73.8-" + no
                + "|2024-01-02T09:05:30-" + no + "|" + no + "|S-" + no;
    }

    private static DriverPojo driver(int uid, String vehicle, String name, String number) {
        DriverPojo d = new DriverPojo();
        d.setUid(uid);
        d.setVehicles(vehicle);
        d.setDriverName(name);
        d.setDriverNumber(number);
        return d;
    }

    private static List<String> drivers(List<DriverPojo> rows) {
        List<String> out = new ArrayList<>();
        for (DriverPojo d : rows) {
            out.add(d.getUid() + "|" + d.getVehicles() + "|" + d.getDriverName() + "|" + d.getDriverNumber());
        }
        return out;
    }

    @Test
    public void vehiclesAreStoredFoundByNumberAndDeleted() {
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        db.vehicleListDao().insertAll(vehicle("MH12AB1234", 0), vehicle("MH12CD5678", 1), vehicle("MH14EF9012", null));
        List<VehicleListPojo> all = db.vehicleListDao().getAll();
        assertEquals(Arrays.asList(row(1, "MH12AB1234", 0), row(2, "MH12CD5678", 1), row(3, "MH14EF9012", null)), vehicles(all));

        assertEquals(Arrays.asList(row(2, "MH12CD5678", 1), row(3, "MH14EF9012", null)),
                vehicles(db.vehicleListDao().loadAllByIds(new String[]{"MH14EF9012", "MH12CD5678", "MH99ZZ0000", null})));
        assertEquals(0, db.vehicleListDao().loadAllByIds(new String[0]).size());

        db.vehicleListDao().delete(all.get(1));
        assertEquals(Arrays.asList(row(1, "MH12AB1234", 0), row(3, "MH14EF9012", null)), vehicles(db.vehicleListDao().getAll()));

        VehicleListPojo clash = vehicle("MH01JK7890", 1);
        clash.setUid(1);
        try {
            db.vehicleListDao().insertAll(vehicle("MH12GH3456", 1), clash);
            fail("a row with a uid in use must be refused");
        } catch (SQLiteConstraintException expected) {
            // the whole call is undone
        }
        assertEquals(2, db.vehicleListDao().getAll().size());
        db.close();
    }

    @Test
    public void driversAreStoredFoundByVehicleAndDeleted() {
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        db.driverListDao().insertAll(driver(0, "MH12AB1234", "Ramesh Patil", "9876543210"),
                driver(0, "MH14EF9012", "Suresh Jadhav", null), driver(7, "MH12CD5678", "Anil More", "9822012345"));
        List<DriverPojo> all = db.driverListDao().getAll();
        assertEquals(Arrays.asList("1|MH12AB1234|Ramesh Patil|9876543210", "2|MH14EF9012|Suresh Jadhav|null",
                "7|MH12CD5678|Anil More|9822012345"), drivers(all));

        assertEquals(Arrays.asList("2|MH14EF9012|Suresh Jadhav|null"),
                drivers(db.driverListDao().loadAllByIds(new String[]{"MH14EF9012", "MH01JK7890"})));

        db.driverListDao().delete(driver(7, null, null, null));
        db.driverListDao().delete(driver(42, null, null, null));
        assertEquals(Arrays.asList("1|MH12AB1234|Ramesh Patil|9876543210", "2|MH14EF9012|Suresh Jadhav|null"),
                drivers(db.driverListDao().getAll()));
        db.close();
    }
}
