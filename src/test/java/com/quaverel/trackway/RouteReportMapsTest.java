/*
 * Robolectric tests of a vehicle's Route, Report and Maps options, through MapRouteActivity in
 * route or maps mode and ViewReportActivity. Route playback is timed on the paused main looper, so
 * idle() moves the clock and the test checks the moving marker after each step. The report test
 * holds address lookups on a paused executor, so rows show N/A until the lookups are run. The maps
 * test runs the LocationHelper service that the screen starts by hand and feeds it device
 * positions before checking the directions link. The last two tests save their own report as
 * jsonview.json and replay it through playSavedReport.
 */
package com.quaverel.trackway;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.SeekBar;

import com.branotor.basicusage.jasonhelper.StorageJsonHelper;
import com.branotor.basicusage.location.LocationHelper;
import com.branotor.basicusage.notifications.NotificationCreator;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.quaverel.trackway.TestSupport.Places;
import com.quaverel.trackway.activity.MapRouteActivity;
import com.quaverel.trackway.activity.ViewReportActivity;
import com.quaverel.trackway.database.ApiUtils;
import com.quaverel.trackway.icons.MarkerIconsUtils;
import com.quaverel.trackway.utils.IntentHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowService;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.quaverel.trackway.TestSupport.assertAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The vehicle options Route, Report and Maps, from the login on; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteReportMapsTest {

    // MH12AB1234's route points (fleet.json) where its events of the day are, by start time.
    private static final LatLng IGNITION_ON = new LatLng(18.5204, 73.8567);
    private static final LatLng OVERSPEED = new LatLng(18.5245, 73.8612);
    private static final LatLng IDLE = new LatLng(18.5268, 73.864);
    private static final LatLng IGNITION_OFF = new LatLng(18.5312, 73.869);

    /**
     * Advances the main looper's clock by ms and runs every task that falls due in that time; all
     * the playback timing below is measured with it.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Plays the saved report on the route screen, in steps of 1 s, pausing and playing again before the
     * first step; the moving marker after the first step.
     */
    private static Marker playSavedReport() {
        // Built with create, start and resume only, from a route intent that names no vehicle, so
        // what plays is the report saved in jsonview.json.
        MapRouteActivity route = Robolectric.buildActivity(MapRouteActivity.class,
                new Intent().putExtra(IntentHelper.WHERETOGO, IntentHelper.ROUTE)).create().start().resume().get();
        route.findViewById(R.id.map_type).performClick(); // the map has not loaded: no map type to choose
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        GoogleMap map = TestSupport.map(route);
        ((SeekBar) route.findViewById(R.id.seek_bar)).setProgress(7);
        // The first press plays; at 500 ms no step has run yet, and the next two presses pause and
        // play again.
        route.findViewById(R.id.play_pause).performClick();
        idle(500);
        route.findViewById(R.id.play_pause).performClick();
        route.findViewById(R.id.play_pause).performClick(); // one step a second still
        idle(1500); // half way between the first and the second step
        return map.getMarkers().get(0); // no vehicle given: the only marker is the moving one
    }

    @Test
    public void routePlaysTheEventsInTimeOrderPausesAndSetsTheMapType() {
        // Opens the route option for the first vehicle in the list.
        MapRouteActivity route = Robolectric.buildActivity(MapRouteActivity.class, TestSupport.option(0, R.id.option_route)).setup().get();
        GoogleMap map = TestSupport.map(route);
        // Before playing, the only marker is the vehicle's current position.
        assertEquals(1, map.getMarkers().size());
        assertAt(IGNITION_ON, map.getMarkers().get(0).getPosition()); // the vehicle, where it is now

        ((SeekBar) route.findViewById(R.id.seek_bar)).setProgress(7); // 9 - 7 = 2: steps of 1 s
        route.findViewById(R.id.play_pause).performClick();
        idle(500);
        // Timeline from the press: at 500 ms nothing has been drawn, and at 1500 ms the moving
        // marker has been added as the second marker, at the first event.
        assertEquals(1, map.getMarkers().size()); // one step after the press
        idle(1000);
        Marker moving = map.getMarkers().get(1);
        assertAt(IGNITION_ON, moving.getPosition());
        idle(1000);
        assertAt(OVERSPEED, moving.getPosition());
        // The rotation equals the bearing from the previous event to the current one, within 1e-3
        // degrees.
        assertEquals(MarkerIconsUtils.bearingBetweenLocations(IGNITION_ON, OVERSPEED), moving.getRotation(), 1e-3);
        // The last polyline is the newest segment, drawn in blue from the previous event to the
        // current one.
        Polyline segment = map.getPolylines().get(map.getPolylines().size() - 1);
        assertEquals(Color.BLUE, segment.getColor());
        assertAt(IGNITION_ON, segment.getPoints().get(0));
        assertAt(OVERSPEED, segment.getPoints().get(1));

        route.findViewById(R.id.play_pause).performClick(); // pause: the pending step still runs
        idle(1000);
        // The pause came at 2500 ms and the step due at 3000 ms still moved the marker to IDLE;
        // three more seconds change nothing, and pressing play again reaches IGNITION_OFF within
        // 1500 ms.
        assertAt(IDLE, moving.getPosition());
        idle(3000);
        assertAt(IDLE, moving.getPosition());
        route.findViewById(R.id.play_pause).performClick();
        idle(1500);
        assertAt(IGNITION_OFF, moving.getPosition());

        route.findViewById(R.id.map_type).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The map-type dialog first checks item 0; choosing item 3, "Hybrid", sets the hybrid map
        // type, and reopening the dialog shows item 3 checked, so the choice is kept.
        assertEquals(0, dialog.getListView().getCheckedItemPosition());
        assertEquals("Hybrid", dialog.getListView().getAdapter().getItem(3));
        shadowOf(dialog).clickOnItem(3);
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());
        route.findViewById(R.id.map_type).performClick();
        assertEquals(3, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
    }

    @Test
    @Config(shadows = Places.class)
    public void reportListsTheEventsWithTheirAddressesAndATapMovesTheMarker() {
        Intent intent = TestSupport.option(0, R.id.option_report);
        // Async tasks now run on a paused executor, so the address lookups wait until runAll and
        // each row shows N/A until then.
        PausedExecutorService lookups = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(lookups);
        ViewReportActivity report = Robolectric.buildActivity(ViewReportActivity.class, intent).setup().get();
        GoogleMap map = TestSupport.map(report);
        RecyclerView rows = report.findViewById(R.id.recycleviewviewreport);
        // Rows carry today's date as dd/MM/yyyy, followed by the event's own time.
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
        assertEquals(List.of(today + " 09:15 Ignition On N/A", today + " 11:02 Overspeed N/A", today + " 13:30 Idle N/A",
                today + " 18:40 Ignition Off N/A"), TestSupport.texts(rows, R.id.report_date, R.id.report_status, R.id.report_address));
        assertEquals("N/A", map.getMarkers().get(0).getTitle());

        // runAll runs the lookups, and idling the main looper then delivers their results to the
        // rows and the marker.
        lookups.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Places.name(IGNITION_ON), Places.name(OVERSPEED), Places.name(IDLE), Places.name(IGNITION_OFF)),
                TestSupport.texts(rows, R.id.report_address));
        Marker marker = map.getMarkers().get(0);
        assertAt(IGNITION_ON, marker.getPosition());
        assertEquals(Places.name(IGNITION_ON), marker.getTitle());
        // Once the addresses have arrived, the first event's marker shows its info window and its
        // row is highlighted in colorPrimary, while the other rows stay white.
        assertTrue(marker.isInfoWindowShown());
        int highlight = report.getColor(R.color.colorPrimary);
        assertEquals(highlight, background(rows, 0));
        assertEquals(Color.WHITE, background(rows, 2));

        // Tapping the third row replaces the marker with a single one at IDLE carrying that
        // address, and moves the highlight from row 0 to row 2.
        rows.getChildAt(2).performClick();
        TestSupport.laidOut(rows);
        assertEquals(1, map.getMarkers().size());
        assertAt(IDLE, map.getMarkers().get(0).getPosition());
        assertEquals(Places.name(IDLE), map.getMarkers().get(0).getTitle());
        assertEquals(Color.WHITE, background(rows, 0));
        assertEquals(highlight, background(rows, 2));
    }

    /**
     * Casts the row background to ColorDrawable, so a row with any other background fails the test
     * with a ClassCastException.
     */
    private static int background(RecyclerView rows, int row) {
        return ((ColorDrawable) rows.getChildAt(row).getBackground()).getColor();
    }

    @Test
    public void mapsTakesTheDevicePositionOnceAndNavigatesToTheRefreshedVehicle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted before the screen is built; the test then expects
        // the screen to have started LocationHelper.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent intent = TestSupport.option(0, R.id.option_maps);
        assertEquals(IntentHelper.MAPS, intent.getIntExtra(IntentHelper.WHERETOGO, 0));
        MapRouteActivity maps = Robolectric.buildActivity(MapRouteActivity.class, intent).setup().get();
        GoogleMap map = TestSupport.map(maps);
        assertEquals(1, map.getMarkers().size());
        assertAt(IGNITION_ON, map.getMarkers().get(0).getPosition());

        // With no device position yet, a tap on location only shows the toast and starts no
        // activity.
        maps.findViewById(R.id.lay_location).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No Location Available At The Movement", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(maps).getNextStartedActivity());

        // The host's part: the service that the screen asked for runs.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(LocationHelper.class.getName(), service.getComponent().getClassName());
        // Robolectric does not run a started service by itself, so it is built here from the same
        // intent and started with flags 0 and start id 1; it must go to the foreground with
        // NotificationCreator's id.
        ShadowService helper = shadowOf(Robolectric.buildService(LocationHelper.class, service).create().startCommand(0, 1).get());
        assertEquals(NotificationCreator.getNotificationId(), helper.getLastForegroundNotificationId());
        TestSupport.deviceAt(18.5, 73.8);
        shadowOf(Looper.getMainLooper()).idle();
        // The first position fix stops the service.
        assertEquals(LocationHelper.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        TestSupport.deviceAt(10, 10); // taken no more
        shadowOf(Looper.getMainLooper()).idle();

        maps.findViewById(R.id.lay_location).performClick();
        // Directions run from the device fix at 18.5,73.8 to IGNITION_ON, where the vehicle was
        // when the screen opened.
        assertEquals("http://maps.google.com/maps?saddr=18.5,73.8&daddr=18.5204,73.8567",
                shadowOf(maps).getNextStartedActivity().getDataString());

        try (InputStream moved = new URL(ApiUtils.LIVEROUTE + "MH12AB1234").openStream()) {
            moved.read(); // the vehicle moves on to its next route point
        }
        maps.findViewById(R.id.lay_refresh).performClick();
        // The refresh ends with the "Data Updated" toast, and only after it does the destination
        // follow the vehicle's new position.
        TestSupport.idleUntil(() -> "Data Updated".equals(ShadowToast.getTextOfLatestToast()));
        maps.findViewById(R.id.lay_location).performClick();
        Intent directions = shadowOf(maps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        assertEquals("http://maps.google.com/maps?saddr=18.5,73.8&daddr=18.522,73.859", directions.getDataString());

        // closed before any location: the service stops with the screen
        Robolectric.buildActivity(MapRouteActivity.class, intent).setup().destroy();
        // A screen destroyed before any position arrives stops the service it started.
        assertEquals(LocationHelper.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void eventsWithoutAStartTimeOrInAnotherFormStayAfterTheSortedOnesOnBothScreens() {
        // none saved: nothing to list or to play
        RecyclerView none = Robolectric.buildActivity(ViewReportActivity.class).setup().get().findViewById(R.id.recycleviewviewreport);
        assertEquals(0, none.getAdapter().getItemCount());
        MapRouteActivity nothing = Robolectric.buildActivity(MapRouteActivity.class,
                new Intent().putExtra(IntentHelper.WHERETOGO, IntentHelper.ROUTE)).setup().get();
        nothing.findViewById(R.id.play_pause).performClick();
        idle(3000);
        assertEquals(0, TestSupport.map(nothing).getMarkers().size());

        Context app = RuntimeEnvironment.getApplication();
        // Four events are saved: two ISO start times out of order, one with no StartTime and one
        // in dd/MM/yyyy HH:mm form.
        StorageJsonHelper.create(app, "jsonview.json", "[{\"StartTime\":\"2024-05-02T10:00:00\",\"Latitude\":1,\"Longitude\":1,\"Event\":\"Late\"},"
                + "{\"Latitude\":3,\"Longitude\":3,\"Event\":\"Undated\"},"
                + "{\"StartTime\":\"2024-05-02T09:00:00\",\"Latitude\":2,\"Longitude\":2,\"Event\":\"Early\"},"
                + "{\"StartTime\":\"02/05/2024 08:00\",\"Latitude\":4,\"Longitude\":4,\"Event\":\"Other form\"}]");
        ViewReportActivity report = Robolectric.buildActivity(ViewReportActivity.class).create().start().resume().get();
        RecyclerView rows = report.findViewById(R.id.recycleviewviewreport);
        // Only the two ISO events are sorted, 09:00 before 10:00, and shown as dd/MM/yyyy HH:mm;
        // the undated event and the other-form event follow in saved order with no date shown.
        assertEquals(List.of("Early 02/05/2024 09:00", "Late 02/05/2024 10:00", "Undated", "Other form"),
                TestSupport.texts(rows, R.id.report_status, R.id.report_date));
        rows.getChildAt(1).performClick(); // before the map has loaded: the first report stays shown
        assertAt(new LatLng(2, 2), TestSupport.map(report).getMarkers().get(0).getPosition());

        // Playback follows the same order, one event per second: (2,2), then (1,1), (3,3) and
        // (4,4).
        Marker moving = playSavedReport();
        assertAt(new LatLng(2, 2), moving.getPosition());
        idle(1000);
        assertAt(new LatLng(1, 1), moving.getPosition());
        idle(1000);
        assertAt(new LatLng(3, 3), moving.getPosition());
        idle(1000);
        assertAt(new LatLng(4, 4), moving.getPosition());
    }

    @Test
    public void theMarkerGlidesTheShortWayAcross180DegreesOfLongitude() {
        // The two events lie on the equator, 20 degrees apart across longitude 180.
        StorageJsonHelper.create(RuntimeEnvironment.getApplication(), "jsonview.json",
                "[{\"StartTime\":\"2024-05-02T09:00:00\",\"Latitude\":0,\"Longitude\":170,\"Event\":\"West of it\"},"
                        + "{\"StartTime\":\"2024-05-02T10:00:00\",\"Latitude\":0,\"Longitude\":-170,\"Event\":\"East of it\"}]");
        Marker moving = playSavedReport();
        idle(500); // the second step starts the glide
        boolean between = false;
        // Twenty samples, 5 ms apart, during the glide: each must lie at or beyond 170 degrees, so
        // the marker never crosses through longitude 0, and at least one must fall strictly
        // between the two ends.
        for (int i = 0; i < 20; i++) {
            idle(5);
            double longitude = moving.getPosition().longitude;
            assertTrue("went through " + longitude, Math.abs(longitude) >= 170);
            between |= Math.abs(longitude) != 170;
        }
        assertTrue(between);
        // 190: the stand-in's LatLng keeps the longitude as given; the real one wraps it to -170.
        assertEquals(-170, (moving.getPosition().longitude + 180) % 360 - 180, 1e-9);
        // A bearing of 90 means the marker faces due east, the direction of the short way from 170
        // to -170.
        assertEquals(90, moving.getRotation(), 0.01);
    }
}
