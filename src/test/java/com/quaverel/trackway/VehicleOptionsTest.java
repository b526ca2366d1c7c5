/*
 * Opens each option from the sheet of a tapped vehicle row, or builds its screen straight from an
 * intent, and checks what it shows on its map and views. Data comes from the FleetServer after
 * login, from saved JSON files, or from a VehicleListPojo parsed with Gson. Device position and
 * addresses come from TestSupport.deviceAt and the Places shadow. The live map test also checks
 * that polling and Volley threads end with the screen, and the nearby tests check radius, border
 * and zoom arithmetic.
 */
package com.quaverel.trackway;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.branotor.basicusage.jasonhelper.StorageJsonHelper;
import com.github.anastr.speedviewlib.TubeSpeedometer;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.gson.Gson;
import com.quaverel.trackway.TestSupport.Places;
import com.quaverel.trackway.activity.VehicleListMapViewActivity;
import com.quaverel.trackway.database.SessionManager;
import com.quaverel.trackway.database.newdatabase.dbpojos.VehicleListPojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.quaverel.trackway.TestSupport.assertAt;
import static com.quaverel.trackway.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The vehicle options of the sheet that a vehicle row opens: info, live map, nearby, lock, map view.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleOptionsTest {

    /** Route points 0 of MH12AB1234, MH12CD5678, MH14EF9012 (13 km away) and MH12GH3456 in fleet.json. */
    private static final LatLng[] START = {new LatLng(18.5204, 73.8567), new LatLng(18.5590, 73.8070), new LatLng(18.6298, 73.7997),
            new LatLng(18.5018, 73.8636)};

    /**
     * True when a shown and still open alert dialog is titled GPS settings; the nearby screen
     * raises it when deviceAt has not given it a fix, and not when it has.
     */
    private static boolean settingsAlertShown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()
                    && "GPS settings".equals(String.valueOf(((ShadowAlertDialog) shadowOf(dialog)).getTitle()))) {
                return true;
            }
        }
        return false;
    }

    @Test
    @Config(shadows = Places.class)
    public void infoShowsTheVehicleAndTheDriverFromTheServer() {
        // Row 0 is MH12AB1234, at START[0].
        Intent intent = TestSupport.option(0, R.id.option_info);
        assertEquals(OptionsInfo.class.getName(), intent.getComponent().getClassName());
        OptionsInfo info = Robolectric.buildActivity(OptionsInfo.class, intent).setup().get();
        GoogleMap map = TestSupport.map(info);
        // The driver comes from a separate server request, so the test waits until the name is
        // filled before reading any field.
        TestSupport.idleUntil(() -> !text(info, R.id.name).isEmpty());

        assertEquals("MH12AB1234", text(info, R.id.ed_vehicle_Number));
        assertEquals(MyApplication.getInstance().getVehiclelist().get(0).getGPSDateTime(), text(info, R.id.iddate));
        assertEquals("0", text(info, R.id.tdspeed));
        // Battery shows Connect and ignition OFF for this vehicle; the next test shows the other
        // two texts.
        assertEquals("Connect", text(info, R.id.battery_value));
        assertEquals("OFF", text(info, R.id.ignition_value));
        assertEquals("Ramesh Patil", text(info, R.id.name));
        assertEquals("9822011111", text(info, R.id.mobile));
        // The whole driver answer is saved to jsonview_driver_list.json, so the file holds other
        // vehicles' drivers too, not only this one's.
        assertTrue(StorageJsonHelper.read(info, "jsonview_driver_list.json").contains("Suresh Jadhav"));
        Marker marker = map.getMarkers().get(0);
        // The marker title is the geocoded name of the vehicle's position, and the location text
        // repeats it.
        assertAt(START[0], marker.getPosition());
        assertEquals(Places.name(START[0]), marker.getTitle());
        assertEquals(marker.getTitle(), text(info, R.id.idlocation));

        // The back image finishes the screen.
        info.findViewById(R.id.backimg).performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void infoTakesTheSavedDriverCopyAndShowsLowValuesAndNoAddress() {
        // With a saved driver list, the screen fills the name from the file, before any request is
        // answered.
        StorageJsonHelper.create(RuntimeEnvironment.getApplication(), "jsonview_driver_list.json",
                "[{\"vehicles\":\"MH12AB1234\",\"driverName\":\"Saved Driver\"}]");
        // The vehicle is parsed from JSON with Gson and there is no login, so the screen relies
        // only on this extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OptionsInfo.class).putExtra("vehicleListPojo",
                new Gson().fromJson("{\"VehicleNo\":\"MH12AB1234\",\"ACC\":\"high\",\"VoltageLevel\":\"low\","
                        + "\"Latitude\":\"18.5204\",\"Longitude\":\"73.8567\",\"GPSDateTime\":\"t\",\"Speed\":\"5\"}",
                        VehicleListPojo.class));
        OptionsInfo info = Robolectric.buildActivity(OptionsInfo.class, intent).setup().get();

        assertEquals("Saved Driver", text(info, R.id.name));   // at once, without the server
        // The saved entry has no mobile number, so that field stays empty.
        assertEquals("", text(info, R.id.mobile));
        // VoltageLevel low gives Not Connect, and ACC high gives ON.
        assertEquals("Not Connect", text(info, R.id.battery_value));
        assertEquals("ON", text(info, R.id.ignition_value));
        // Without the Places shadow no address is found, so the marker title falls back to N/A.
        assertEquals("N/A", TestSupport.map(info).getMarkers().get(0).getTitle());

        // south of the equator and west of Greenwich
        intent.putExtra("vehicleListPojo", new Gson().fromJson("{\"VehicleNo\":\"MH12AB1234\",\"ACC\":\"high\",\"VoltageLevel\":\"low\","
                + "\"Latitude\":\"-22.9068\",\"Longitude\":\"-43.1729\"}", VehicleListPojo.class));
        // The signs survive the string coordinates: both the marker and the camera sit at the
        // negative latitude and longitude.
        GoogleMap south = TestSupport.map(Robolectric.buildActivity(OptionsInfo.class, intent).setup().get());
        assertAt(new LatLng(-22.9068, -43.1729), south.getMarkers().get(0).getPosition());
        assertAt(new LatLng(-22.9068, -43.1729), south.getCameraPosition().target);
    }

    @Test
    public void liveMapTracksTheVehicleAndPlaysTheSpeed() throws InterruptedException {
        Intent intent = TestSupport.option(1, R.id.option_livemap);
        // Volley threads alive before the screen opens, the baseline for the thread checks below.
        int threads = TestSupport.volleyThreads();
        ActivityController<OptionsLivemap> controller = Robolectric.buildActivity(OptionsLivemap.class, intent).setup();
        OptionsLivemap live = controller.get();
        try {
            GoogleMap map = TestSupport.map(live);
            // Each answer adds one segment, so three segments mean three answers have arrived.
            TestSupport.idleUntil(() -> map.getPolylines().size() >= 3);

            // MH12CD5678 moves on one route point at each answer: 1, 2, 3, ...
            List<Polyline> lines = map.getPolylines();
            // The first segment starts at route point 1 and the second ends at point 3, one point
            // per answer.
            assertAt(new LatLng(18.5560, 73.8120), lines.get(0).getPoints().get(0));
            assertAt(new LatLng(18.5530, 73.8175), lines.get(1).getPoints().get(1));
            LatLng last = null;
            // Every segment is red and starts where the previous one ended, so the track is
            // unbroken; the single marker sits at the latest point.
            for (Polyline line : lines) {
                assertEquals(0xffff0000, line.getColor());
                if (last != null) {
                    assertAt(last, line.getPoints().get(0));
                }
                last = line.getPoints().get(1);
            }
            assertEquals(1, map.getMarkers().size());
            assertAt(last, map.getMarkers().get(0).getPosition());
            assertTrue(TestSupport.volleyThreads() <= threads + 5); // one queue for all the polls

            SeekBar seekBar = live.findViewById(R.id.seekBar);
            // Moving the seek bar to 30 shows 30 at once; play swaps in the pause button, sets the
            // speedometer to 30 and centres the camera on the latest point; pause swaps the
            // buttons back.
            seekBar.setProgress(30);
            assertEquals("30", text(live, R.id.textSpeed));
            live.findViewById(R.id.idplay).performClick();
            assertEquals(View.GONE, live.findViewById(R.id.idplay).getVisibility());
            assertEquals(View.VISIBLE, live.findViewById(R.id.idpause).getVisibility());
            assertEquals(30f, ((TubeSpeedometer) live.findViewById(R.id.tubeSpeedometer)).getSpeed(), 0);
            assertAt(last, map.getCameraPosition().target);
            live.findViewById(R.id.idpause).performClick();
            assertEquals(View.VISIBLE, live.findViewById(R.id.idplay).getVisibility());
            assertEquals(View.GONE, live.findViewById(R.id.idpause).getVisibility());
        } finally {
            // Tearing the screen down in finally stops the polling even when an assertion above
            // fails.
            controller.pause().stop().destroy();
        }
        // The activity's polling thread gets three seconds to end; it must be gone, and the Volley
        // threads must drop back to the baseline count.
        live.thread.join(3000);
        assertFalse("the polling goes on after the screen is gone", live.thread.isAlive());
        TestSupport.idleUntil(() -> TestSupport.volleyThreads() <= threads);
    }

    @Test
    @Config(shadows = Places.class)
    public void nearbyShowsTheVehiclesWithinTheRadiusAndTheCircle() {
        TestSupport.deviceAt(28.61, 77.21); // the device far from the tapped vehicle
        // The circle and the camera centre on row 0's vehicle, the tapped one, not on the device.
        OptionsNearby nearby = Robolectric.buildActivity(OptionsNearby.class, TestSupport.option(0, R.id.option_nearby)).setup().get();
        GoogleMap map = TestSupport.map(nearby);
        // Waiting for the circle waits for the nearby answer to be handled.
        TestSupport.idleUntil(() -> map.getCircles().size() == 1);

        // The device has permission and a fix, so no GPS settings alert appears.
        assertFalse(settingsAlertShown());
        List<String> titles = new ArrayList<>();
        for (Marker marker : map.getMarkers()) {
            // Each marker title is the geocoded name of its own position.
            assertEquals(Places.name(marker.getPosition()), marker.getTitle());
            titles.add(marker.getTitle());
        }
        // Three vehicles lie within 10 km of START[0]; MH14EF9012, 13 km away, is left out.
        assertEquals(3, titles.size());
        for (int i : new int[]{0, 1, 3}) {
            assertTrue(titles.contains(Places.name(START[i])));
        }
        Circle circle = map.getCircles().get(0);
        assertEquals(0xffff0000, circle.getStrokeColor());
        // The radius is in metres: 10000 is the 10 km area.
        assertEquals(10000, circle.getRadius(), 0);
        assertAt(START[0], circle.getCenter());
        assertAt(START[0], map.getCameraPosition().target);
        assertEquals(nearby.getZoomLevel(circle), map.getCameraPosition().zoom, 0);

        // zoom for a circle: 16 - log2(1.5 r / 500), whole levels; 11 without a circle
        assertEquals(11, nearby.getZoomLevel(circle));
        assertEquals(11, nearby.getZoomLevel(null));
        // Worked through: radius 10000 gives 16 - log2(30) = 16 - 4.91 = 11.09, so 11; radius 500
        // gives 16 - log2(1.5) = 15.41, so 15; radius 1000 gives 16 - log2(3) = 14.41, so 14.
        assertEquals(15, nearby.getZoomLevel(new Circle(new CircleOptions().radius(500))));
        assertEquals(14, nearby.getZoomLevel(new Circle(new CircleOptions().radius(1000))));
    }

    @Test
    public void nearbyClusterPutsTheSameVehiclesOnTheMapAndAsksForTheLocation() {
        // There is no deviceAt here, so the screen has no fix and raises the GPS settings alert
        // right after setup.
        OptionsNearby nearby = Robolectric.buildActivity(OptionsNearby.class, TestSupport.option(0, R.id.option_nearby_cluster)).setup().get();
        assertTrue(settingsAlertShown());
        GoogleMap map = TestSupport.map(nearby);
        // Markers appear only after the map is ready and the nearby answer has been handled, so
        // the test waits for them.
        TestSupport.idleUntil(() -> map.getMarkers().size() > 0);

        // at zoom 10 the three vehicles within 10 km are one cluster at their mean position
        assertEquals(1, map.getMarkers().size());
        assertEquals("3", map.getMarkers().get(0).getTitle());
        assertAt(START[0], map.getCameraPosition().target); // the tapped vehicle's, with no fix
        // The cluster position is the plain mean of the three vehicles' latitudes and longitudes.
        assertAt(new LatLng((START[0].latitude + START[1].latitude + START[3].latitude) / 3,
                (START[0].longitude + START[1].longitude + START[3].longitude) / 3), map.getMarkers().get(0).getPosition());
    }

    @Test
    public void nearbyRadiusIncludesItsBorder() {
        // The login fills the server data and the session, and the session latitude and longitude
        // set below decide which vehicles fall inside the radius.
        TestSupport.login();
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        session.setLongitude("73.807");
        // due north of MH12CD5678: exactly 1 km (included), then 1.001 km (not)
        for (double km : new double[]{1, 1.001}) {
            // Moving north by km / 6371 radians of latitude covers km along a great circle of a
            // 6371 km sphere; 1 km is about 0.008993 degrees, giving latitude 18.567993.
            session.setLatitude(String.valueOf(18.5590 + Math.toDegrees(km / 6371.0)));
            // AREA 1 sets the 1 km radius, given as a string.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), OptionsNearby.class).putExtra("AREA", "1").putExtra("clestertype", "NO");
            OptionsNearby nearby = Robolectric.buildActivity(OptionsNearby.class, intent).setup().get();
            GoogleMap map = TestSupport.map(nearby);
            TestSupport.idleUntil(() -> map.getCircles().size() == 1);
            // Only MH12CD5678 is that close: at exactly 1 km it is shown, at 1.001 km nothing is.
            assertEquals(km == 1 ? 1 : 0, map.getMarkers().size());
        }
    }

    @Test
    public void lockShowsItsToolbarAndImagesAndBackCloses() {
        Intent intent = TestSupport.option(0, R.id.option_lock);
        OptionsLock lock = Robolectric.buildActivity(OptionsLock.class, intent).setup().get();
        Toolbar toolbar = lock.findViewById(R.id.toolbar_actionbar);
        // The toolbar carries the screen's title and a navigation icon, and both lock images have
        // drawables.
        assertEquals("Lock and Unlock", text(lock, R.id.toolbar_title));
        assertNotNull(toolbar.getNavigationIcon());
        assertNotNull(((ImageView) lock.findViewById(R.id.lock)).getDrawable());
        assertNotNull(((ImageView) lock.findViewById(R.id.unlock)).getDrawable());
        // The navigation arrow is found by its content description, which equals the title;
        // tapping it finishes the screen.
        ArrayList<View> arrow = new ArrayList<>();
        toolbar.findViewsWithText(arrow, "Lock and Unlock", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        arrow.get(0).performClick();
        assertTrue(lock.isFinishing());

        // A second screen from the same intent checks that the back image closes it too.
        OptionsLock again = Robolectric.buildActivity(OptionsLock.class, intent).setup().get();
        again.findViewById(R.id.backimg).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    @Config(shadows = Places.class)
    public void mapViewShowsTheVehicleAndItsMapTypeAndNavigateDialogs() {
        // The device sits at 18.6, 73.9, away from the vehicle, so the navigation target below is
        // clearly the vehicle's position.
        TestSupport.deviceAt(18.6, 73.9);
        VehicleListMapViewActivity view = Robolectric.buildActivity(VehicleListMapViewActivity.class, TestSupport.option(0, R.id.option_mapview)).setup().get();
        GoogleMap map = TestSupport.map(view);
        Marker marker = map.getMarkers().get(0);
        assertAt(START[0], marker.getPosition());
        assertEquals(Places.name(START[0]), marker.getTitle());
        // The marker's info window is already open when the map is first shown.
        assertTrue(marker.isInfoWindowShown());

        int[] types = {GoogleMap.MAP_TYPE_NORMAL, GoogleMap.MAP_TYPE_HYBRID, GoogleMap.MAP_TYPE_TERRAIN, GoogleMap.MAP_TYPE_SATELLITE};
        // Walks the items from last to first, so each pick sets a type other than the one just
        // chosen; item i must name type i and close its dialog.
        for (int i = types.length - 1; i >= 0; i--) {
            view.findViewById(R.id.fabmaptype).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(String.valueOf(shadowOf(dialog).getItems()[i]).toLowerCase(Locale.US).contains(
                    new String[]{"normal", "hybrid", "terrain", "satellite"}[i]));
            shadowOf(dialog).clickOnItem(i);
            assertEquals(types[i], map.getMapType());
            assertFalse(dialog.isShowing());
        }

        view.findViewById(R.id.fabnavigate).performClick();
        AlertDialog navigate = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button is labelled No: it closes the dialog and starts nothing.
        assertEquals("No", navigate.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        navigate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the click posted before the checks.
        ShadowLooper.idleMainLooper();
        assertFalse(navigate.isShowing());
        assertNull(shadowOf(view).getNextStartedActivity());

        view.findViewById(R.id.fabnavigate).performClick();
        navigate = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button, Navigate, starts a navigation view for the vehicle's coordinates at
        // START[0], not the device's.
        assertEquals("Navigate", navigate.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        navigate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("google.navigation:q=18.5204,73.8567", started.getDataString());
        assertFalse(navigate.isShowing());
    }
}
