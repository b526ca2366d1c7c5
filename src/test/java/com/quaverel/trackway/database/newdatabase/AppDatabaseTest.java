/*
 * Checks the app database's vehicle and driver tables under Robolectric. Rows inserted with uid 0
 * come back numbered 1, 2, 3 in insertion order, and a row given its own uid keeps it. Lookups by
 * vehicle number return only the matching rows, deletes match on uid, and a batch that reuses a
 * uid is refused as a whole. The helpers build rows and turn each one into a single '|'-joined
 * string, so two lists compare field by field.
 */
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

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    /**
     * Each text field carries the vehicle number with its own prefix, so a value that lands in the
     * wrong column or row no longer matches what the test expects.
     */
    private static VehicleListPojo vehicle(int uid, String no, Integer moving) {
        VehicleListPojo v = new VehicleListPojo();
        v.setUid(uid);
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
    private static List<String> vehicles(VehicleListPojo... rows) {
        return vehicles(Arrays.asList(rows));
    }

    /**
     * String concatenation prints a null field as "null", so a null moving flag is compared as
     * text like every other field.
     */
    private static List<String> vehicles(List<VehicleListPojo> rows) {
        List<String> out = new ArrayList<>();
        for (VehicleListPojo v : rows) {
            out.add(v.getUid() + "|" + v.getTerminalID() + "|" + v.getACC() + "|" + v.getCharge() + "|" + v.getVoltageLevel()
                    + "|" + v.getVehicleMoving() + "|" + v.getLatitude() + "|" + v.getLongitude() + "|" + v.getGPSDateTime()
                    + "|" + v.getVehicleNo() + "|" + v.getSpeed());
        }
        return out;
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
        // c has no moving flag, so this also checks that a null Integer is stored and read back as
        // null.
        VehicleListPojo a = vehicle(0, "MH12AB1234", 0), b = vehicle(0, "MH12CD5678", 1), c = vehicle(0, "MH14EF9012", null);
        db.vehicleListDao().insertAll(a, b, c);
        // The inserts were given uids 1, 2 and 3 in call order; setting them on the local objects
        // makes the expected text match the stored rows.
        a.setUid(1);
        b.setUid(2);
        c.setUid(3);
        assertEquals(vehicles(a, b, c), vehicles(db.vehicleListDao().getAll()));

        // The result follows table order (b before c), not the order of the numbers asked for; the
        // unknown number and the null match nothing.
        assertEquals(vehicles(b, c), vehicles(db.vehicleListDao().loadAllByIds(new String[]{"MH14EF9012", "MH12CD5678", "MH99ZZ0000", null})));

        // Only the uid is set on this row, so the delete must match on uid 2 alone.
        db.vehicleListDao().delete(vehicle(2, null, null));
        assertEquals(vehicles(a, c), vehicles(db.vehicleListDao().getAll()));

        try {
            // The first row is new but the second reuses uid 1, which a holds.
            db.vehicleListDao().insertAll(vehicle(0, "MH12GH3456", 1), vehicle(1, "MH01JK7890", 1));
            fail("a row with a uid in use must be refused");
        } catch (SQLiteConstraintException expected) {
            // the whole call is undone
        }
        // Two rows, a and c, means the new first row of the refused call was not kept either.
        assertEquals(2, db.vehicleListDao().getAll().size());
        db.close();
    }

    @Test
    public void driversAreStoredFoundByVehicleAndDeleted() {
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        // The first two drivers are given uids 1 and 2, and the third keeps its own 7, as the
        // expected list below shows.
        db.driverListDao().insertAll(driver(0, "MH12AB1234", "Ramesh Patil", "9876543210"),
                driver(0, "MH14EF9012", "Suresh Jadhav", null), driver(7, "MH12CD5678", "Anil More", "9822012345"));
        assertEquals(Arrays.asList("1|MH12AB1234|Ramesh Patil|9876543210", "2|MH14EF9012|Suresh Jadhav|null",
                "7|MH12CD5678|Anil More|9822012345"), drivers(db.driverListDao().getAll()));

        // Only MH14EF9012 has a driver, so MH01JK7890 adds nothing to the result.
        assertEquals(Arrays.asList("2|MH14EF9012|Suresh Jadhav|null"),
                drivers(db.driverListDao().loadAllByIds(new String[]{"MH14EF9012", "MH01JK7890"})));

        // Only uid 7 is set, so the delete matches on uid alone.
        db.driverListDao().delete(driver(7, null, null, null));
        assertEquals(Arrays.asList("1|MH12AB1234|Ramesh Patil|9876543210", "2|MH14EF9012|Suresh Jadhav|null"),
                drivers(db.driverListDao().getAll()));
        db.close();
    }
}
