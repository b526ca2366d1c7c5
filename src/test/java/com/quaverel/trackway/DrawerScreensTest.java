package com.quaverel.trackway;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.quaverel.trackway.database.newdatabase.dbpojos.VehicleListPojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

    /** The device's geocoder: every point lies on one street. */
    @Implements(Geocoder.class)
    public static class StreetGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.US);
            address.setAddressLine(0, "FC Road, Pune");
            return Collections.singletonList(address);
        }
    }

    /** Logs in, taps the drawer item on the vehicle list and gives the intent it starts. */
    static Intent open(int item) {
        VehicleList list = Robolectric.buildActivity(VehicleList.class, TestSupport.login()).setup().get();
        list.findViewById(item).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    /** The list laid out on a screen, so that its rows can be read and tapped. */
    static RecyclerView laidOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return (RecyclerView) list;
    }

    static List<String> texts(ViewGroup list, int... ids) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            String row = "";
            for (int id : ids) {
                row += ((TextView) list.getChildAt(i).findViewById(id)).getText() + " ";
            }
            rows.add(row.trim());
        }
        return rows;
    }

    @Test
    public void driverListShowsNumbersAndDials() {
        DriverList drivers = Robolectric.buildActivity(DriverList.class, open(R.id.driver_list)).setup().get();
        RecyclerView list = drivers.findViewById(R.id.rv_test);
        TestSupport.idleUntil(() -> list.getAdapter() != null);
        List<String> rows = texts(laidOut(list), R.id.driver_vehicle_no, R.id.driver_Contact);
        assertEquals(List.of("MH12AB1234 9822011111", "MH12CD5678 9822022222", "MH14EF9012 Number Not Available",
                "MH12GH3456 9822044444"), rows);
        list.getChildAt(0).performClick();
        assertEquals("tel:9822011111", shadowOf(drivers).getNextStartedActivity().getDataString());
        list.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Driver Phone Number Not Available", ShadowToast.getTextOfLatestToast());

        // Opened again, it shows the saved copy at once.
        DriverList again = Robolectric.buildActivity(DriverList.class).setup().get();
        assertEquals(rows, texts(laidOut(again.findViewById(R.id.rv_test)), R.id.driver_vehicle_no, R.id.driver_Contact));
    }

    @Test
    public void mapViewHasAMarkerPerVehicle() {
        GoogleMap map = TestSupport.map(Robolectric.buildActivity(MapView.class, open(R.id.map_view)).setup().get());
        List<VehicleListPojo> vehicles = MyApplication.getInstance().getVehiclelist();
        assertEquals(4, map.getMarkers().size());
        for (int i = 0; i < 4; i++) {
            Marker marker = map.getMarkers().get(i);
            assertEquals(vehicles.get(i).getVehicleNo(), marker.getTitle());
            assertEquals(Double.parseDouble(vehicles.get(i).getLatitude()), marker.getPosition().latitude, 0);
            assertEquals(Double.parseDouble(vehicles.get(i).getLongitude()), marker.getPosition().longitude, 0);
        }
    }

    @Test
    @Config(shadows = StreetGeocoder.class)
    public void myGeoShowsTheDevicesPositionAndAddress() {
        Intent intent = open(R.id.my_geo);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.5196);
        here.setLongitude(73.8553);
        shadowOf(locations).simulateLocation(here);

        GoogleMap map = TestSupport.map(Robolectric.buildActivity(MyGeo.class, intent).setup().get());
        assertEquals(1, map.getMarkers().size());
        Marker marker = map.getMarkers().get(0);
        assertEquals("FC Road, Pune 18.5196 73.8553 true", marker.getTitle() + " " + marker.getPosition().latitude
                + " " + marker.getPosition().longitude + " " + marker.isInfoWindowShown());
    }

    @Test
    public void myGeoWithoutAPositionAsksForTheLocationSettings() {
        GoogleMap map = TestSupport.map(Robolectric.buildActivity(MyGeo.class).setup().get());
        assertEquals("GPS settings", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals(0, map.getMarkers().size());
    }

    @Test
    public void notificationHasALinePerVehicle() {
        ListAdapter lines = ((ListView) Robolectric.buildActivity(Notification.class, open(R.id.notification))
                .setup().get().findViewById(R.id.list)).getAdapter();
        String[] states = {"Idle", "Moving", "Not Reachable", "Moving"};
        List<VehicleListPojo> vehicles = MyApplication.getInstance().getVehiclelist();
        assertEquals(4, lines.getCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(vehicles.get(i).getVehicleNo() + "  " + states[i] + "\n" + vehicles.get(i).getGPSDateTime(), lines.getItem(i));
        }
    }

    @Test
    public void searchVehicleFiltersByNumber() {
        SearchVehicle search = Robolectric.buildActivity(SearchVehicle.class, open(R.id.search_vehicle)).setup().get();
        EditText field = search.findViewById(R.id.search_text);
        RecyclerView list = search.findViewById(R.id.rv_test);
        assertEquals(4, texts(laidOut(list), R.id.tv_VehicleNumber).size());
        field.setText("cd");
        assertEquals(List.of("MH12CD5678"), texts(laidOut(list), R.id.tv_VehicleNumber));
    }

    @Test
    public void appVersionShowsNameAndVersion() {
        Application about = Robolectric.buildActivity(Application.class, open(R.id.app_version)).setup().get();
        assertEquals("Trackway\nVersion 1.0", ((TextView) about.findViewById(R.id.app_name_version)).getText().toString());
    }
}
