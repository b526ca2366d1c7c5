/*
 * Robolectric tests of the screens the navigation drawer opens: driver list, vehicle map, device
 * location, per-vehicle notifications, search and the about screen. Each test builds the activity
 * from the intent TestSupport.openFromDrawer gives for a drawer item. It checks what the screen
 * shows against MyApplication's vehicle list, which these tests index as four vehicles. Map tests
 * reach the GoogleMap through TestSupport.map and compare its markers with that list.
 */
package com.quaverel.trackway;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.quaverel.trackway.database.newdatabase.dbpojos.VehicleListPojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

    @Test
    public void driverListShowsNumbersAndDials() {
        DriverList drivers = Robolectric.buildActivity(DriverList.class, TestSupport.openFromDrawer(R.id.driver_list)).setup().get();
        RecyclerView list = drivers.findViewById(R.id.rv_test);
        // Rows are read only once the RecyclerView has an adapter, waited for through
        // TestSupport.idleUntil.
        TestSupport.idleUntil(() -> list.getAdapter() != null);
        List<String> rows = TestSupport.texts(list, R.id.driver_vehicle_no, R.id.driver_Contact);
        // The third driver has no number, so its row shows Number Not Available in place of the
        // contact.
        assertEquals(List.of("MH12AB1234 9822011111", "MH12CD5678 9822022222", "MH14EF9012 Number Not Available",
                "MH12GH3456 9822044444"), rows);
        list.getChildAt(0).performClick();
        // A row with a number starts a tel: intent for it. The third row, which has none, only
        // raises a toast, read after idling the main looper.
        assertEquals("tel:9822011111", shadowOf(drivers).getNextStartedActivity().getDataString());
        list.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Driver Phone Number Not Available", ShadowToast.getTextOfLatestToast());

        // Opened again, it shows the saved copy at once.
        DriverList again = Robolectric.buildActivity(DriverList.class).setup().get();
        // No wait is used for this second instance, so its rows must be present right after setup.
        assertEquals(rows, TestSupport.texts(again.findViewById(R.id.rv_test), R.id.driver_vehicle_no, R.id.driver_Contact));
    }

    @Test
    public void mapViewHasAMarkerPerVehicle() {
        GoogleMap map = TestSupport.map(Robolectric.buildActivity(MapView.class, TestSupport.openFromDrawer(R.id.map_view)).setup().get());
        List<VehicleListPojo> vehicles = MyApplication.getInstance().getVehiclelist();
        // One marker per vehicle, in list order. Marker i has vehicle i's number as its title, and
        // its position equals the stored latitude and longitude strings parsed as doubles,
        // compared exactly.
        assertEquals(4, map.getMarkers().size());
        for (int i = 0; i < 4; i++) {
            Marker marker = map.getMarkers().get(i);
            assertEquals(vehicles.get(i).getVehicleNo(), marker.getTitle());
            assertEquals(Double.parseDouble(vehicles.get(i).getLatitude()), marker.getPosition().latitude, 0);
            assertEquals(Double.parseDouble(vehicles.get(i).getLongitude()), marker.getPosition().longitude, 0);
        }
    }

    @Test
    @Config(shadows = TestSupport.Places.class)
    public void myGeoShowsTheDevicesPositionAndAddress() {
        Intent intent = TestSupport.openFromDrawer(R.id.my_geo);
        // The device position is set before the activity is built, so it is in place when MyGeo
        // starts.
        TestSupport.deviceAt(18.5196, 73.8553);

        GoogleMap map = TestSupport.map(Robolectric.buildActivity(MyGeo.class, intent).setup().get());
        assertEquals(1, map.getMarkers().size());
        Marker marker = map.getMarkers().get(0);
        // Title, coordinates and info-window state are joined so one assertion shows them all. The
        // title is the Places name for the same point, and the info window must be open.
        assertEquals(TestSupport.Places.name(18.5196, 73.8553) + " 18.5196 73.8553 true", marker.getTitle() + " "
                + marker.getPosition().latitude + " " + marker.getPosition().longitude + " " + marker.isInfoWindowShown());
    }

    @Test
    public void myGeoWithoutAPositionAsksForTheLocationSettings() {
        // Without a device position, MyGeo shows the dialog titled GPS settings and places no
        // marker.
        GoogleMap map = TestSupport.map(Robolectric.buildActivity(MyGeo.class).setup().get());
        assertEquals("GPS settings", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals(0, map.getMarkers().size());
    }

    @Test
    public void notificationHasALinePerVehicle() {
        // Notification here is the app's screen class in this package, not
        // android.app.Notification.
        ListAdapter lines = ((ListView) Robolectric.buildActivity(Notification.class, TestSupport.openFromDrawer(R.id.notification))
                .setup().get().findViewById(R.id.list)).getAdapter();
        // Expected state of each of the four vehicles in list order. Each line is the number, two
        // spaces, the state, a newline and the GPS time.
        String[] states = {"Idle", "Moving", "Not Reachable", "Moving"};
        List<VehicleListPojo> vehicles = MyApplication.getInstance().getVehiclelist();
        assertEquals(4, lines.getCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(vehicles.get(i).getVehicleNo() + "  " + states[i] + "\n" + vehicles.get(i).getGPSDateTime(), lines.getItem(i));
        }
    }

    @Test
    public void searchVehicleFiltersByNumber() {
        SearchVehicle search = Robolectric.buildActivity(SearchVehicle.class, TestSupport.openFromDrawer(R.id.search_vehicle)).setup().get();
        EditText field = search.findViewById(R.id.search_text);
        RecyclerView list = search.findViewById(R.id.rv_test);
        assertEquals(4, TestSupport.texts(list, R.id.tv_VehicleNumber).size());
        // Lower-case "cd" matches MH12CD5678 alone, so the filter ignores case and matches part of
        // the number.
        field.setText("cd");
        assertEquals(List.of("MH12CD5678"), TestSupport.texts(list, R.id.tv_VehicleNumber));
    }

    @Test
    public void appVersionShowsNameAndVersion() {
        Application about = Robolectric.buildActivity(Application.class, TestSupport.openFromDrawer(R.id.app_version)).setup().get();
        // Application here is the app's about screen in this package, not android.app.Application.
        assertEquals("Trackway\nVersion 1.0", TestSupport.text(about, R.id.app_name_version));
    }
}
