/*
 * Robolectric tests of the kilometre summary screen, opened from the drawer, checked against the
 * server's own JSON answer. Each test waits until the screen's swipe refresh stops, then reads the
 * list rows and the labels under the chart. Those are compared with rows that expected() rebuilds
 * by summing each vehicle's daily values. The screen and expected() both read the application's
 * vehicle list, so any change to that list has to come before expected() is called. The first test
 * then filters the list, drops a vehicle and pulls to refresh, opens settings and rebuilds the
 * screen. The second test starts with no known vehicle.
 */
package com.quaverel.trackway;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;

import com.quaverel.trackway.activity.KmsSummaryActivity;
import com.quaverel.trackway.database.ApiUtils;
import com.quaverel.trackway.database.newdatabase.dbpojos.VehicleListPojo;
import com.quaverel.trackway.host.FleetServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KmsSummaryTest {

    /**
     * One string per row of rv_test, built from its name, yesterday, today and month texts; the
     * test compares these with expected(), whose rows join the same four values with single
     * spaces.
     */
    private static List<String> rows(KmsSummaryActivity kms) {
        return TestSupport.texts(kms.findViewById(R.id.rv_test), R.id.vehiclname, R.id.yesterday, R.id.today, R.id.month);
    }

    /** The vehicle number under each bar of the chart. */
    private static List<String> bars(KmsSummaryActivity kms) {
        // Reads only the first child of the chart's list view; that child holds one vehicle name
        // per bar, in list order.
        return TestSupport.texts(((ViewGroup) kms.findViewById(R.id.listview)).getChildAt(0), R.id.vehiclename);
    }

    /** The rows expected from the server's own answer for the month so far, for the known vehicles. */
    private static List<String> expected() throws Exception {
        // The request covers the first of the current month through today, both in ISO form, the
        // same range the screen is expected to ask for.
        LocalDate today = LocalDate.now();
        JSONArray answer;
        try (InputStream in = new URL(ApiUtils.KMSSUMRY + today.withDayOfMonth(1) + "/" + today + "/1").openStream()) {
            answer = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // Every object in the answer has a TerminalID plus one key per day in this English "MMM dd
        // yyyy" form, so yesterday's and today's keys are built with it.
        DateTimeFormatter key = DateTimeFormatter.ofPattern("MMM dd yyyy", Locale.ENGLISH);
        String yesterday = today.minusDays(1).format(key);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < answer.length(); i++) {
            JSONObject km = answer.getJSONObject(i);
            // Null for a terminal the application doesn't know; such entries still go through the
            // sum but are dropped below, which is how the row count falls when the vehicle list
            // shrinks.
            VehicleListPojo known = MyApplication.getInstance().getVehicalDetails(km.getString("TerminalID"));
            double month = 0;
            // Adds every key except TerminalID, giving the month-to-date total; for example, days
            // of 3.6 and 10.7 give 14.3, which the row shows as 14 after the int cast.
            for (Iterator<String> days = km.keys(); days.hasNext(); ) {
                String day = days.next();
                month += day.equals("TerminalID") ? 0 : km.getDouble(day);
            }
            if (known != null) {
                // A missing yesterday key, such as on the first of the month when yesterday
                // belongs to the previous month, yields the literal "0.0" rather than an int.
                // Today's key must exist, because getDouble throws a JSONException when it is
                // absent.
                rows.add(known.getVehicleNo() + " " + (km.has(yesterday) ? "" + (int) km.getDouble(yesterday) : "0.0")
                        + " " + (int) km.getDouble(today.format(key)) + " " + (int) month);
            }
        }
        return rows;
    }

    @Test
    public void kmSummaryShowsEachVehicleFiltersReloadsAndIsRestored() throws Exception {
        Intent intent = TestSupport.openFromDrawer(R.id.kms_summary);
        KmsSummaryActivity kms;
        // The server answers only once the window has its focus, as on a device.
        synchronized (FleetServer.class) {
            kms = Robolectric.buildActivity(KmsSummaryActivity.class, intent).setup().windowFocusChanged(true).get();
        }
        SwipeRefreshLayout swipe = kms.findViewById(R.id.swiplayoutkms);
        // Rows are only read once loading has ended; reading them earlier could catch an empty or
        // partial list.
        TestSupport.idleUntil(() -> !swipe.isRefreshing());
        List<String> all = expected();
        // The sample fleet has four known vehicles with entries in the answer.
        assertEquals(4, all.size());
        assertEquals(all, rows(kms));
        assertEquals(all.stream().map(row -> row.split(" ")[0]).collect(Collectors.toList()), bars(kms));

        TestSupport.search(kms).setQuery("cd", false);
        // The query "cd" keeps only the second expected row.
        assertEquals(all.subList(1, 2), rows(kms));

        // A vehicle no longer in the list is left out of the reloaded summary.
        List<VehicleListPojo> vehicles = new ArrayList<>(MyApplication.getInstance().getVehiclelist());
        // A copy is edited and set back, so the application's list changes in a single step before
        // the refresh runs.
        vehicles.remove(2);
        MyApplication.getInstance().setVehiclelist(vehicles);
        // The thread count is taken before the pull, so a refresh that opened another request
        // queue would raise it.
        int threads = TestSupport.volleyThreads();
        TestSupport.pull(swipe);
        TestSupport.idleUntil(() -> !swipe.isRefreshing());
        assertTrue(TestSupport.volleyThreads() <= threads); // the screen's one queue again
        // This is recomputed after the list change, so the removed vehicle's terminal now has no
        // details and is left out, taking the count from four rows to three.
        List<String> known = expected();
        assertEquals(3, known.size());
        assertEquals(known, rows(kms));
        assertEquals(3, bars(kms).size());

        kms.findViewById(R.id.settings).performClick();
        // The settings button starts the setting screen and nothing else is checked about it.
        assertEquals(setting.class.getName(), shadowOf(kms).getNextStartedActivity().getComponent().getClassName());

        // After a restart the saved summary is shown at once, without a request.
        MyApplication.getInstance().setKmSummryPojos(new ArrayList<>());
        KmsSummaryActivity again = Robolectric.buildActivity(KmsSummaryActivity.class, intent).setup().windowFocusChanged(true).get();
        // Straight after setup the new screen is not refreshing, meaning no request is running.
        assertFalse(((SwipeRefreshLayout) again.findViewById(R.id.swiplayoutkms)).isRefreshing());
        assertEquals(known, rows(again));
        assertEquals(3, bars(again).size());
    }

    @Test
    public void withNoKnownVehicleTheSummaryIsEmptyAndASearchFindsNothing() {
        Intent intent = TestSupport.openFromDrawer(R.id.kms_summary);
        // The vehicle list is emptied before the screen is built, so every terminal in the answer
        // is unknown and a search has nothing to match.
        MyApplication.getInstance().setVehiclelist(new ArrayList<>());
        KmsSummaryActivity kms = Robolectric.buildActivity(KmsSummaryActivity.class, intent).setup().windowFocusChanged(true).get();
        SwipeRefreshLayout swipe = kms.findViewById(R.id.swiplayoutkms);
        TestSupport.idleUntil(() -> !swipe.isRefreshing());
        TestSupport.search(kms).setQuery("cd", false);
        assertEquals(0, rows(kms).size());
    }
}
