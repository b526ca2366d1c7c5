package com.quaverel.trackway;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.quaverel.trackway.activity.LoginActivity;
import com.quaverel.trackway.database.newdatabase.dbpojos.VehicleListPojo;
import com.quaverel.trackway.host.FleetServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the stand-in server, logging in as a user does, waiting for answers,
 * the device's geocoder and position, and reading and tapping the screens.
 */
public final class TestSupport {

    /**
     * The device's geocoder: a place is named after its coordinates (a second, unnamed match follows);
     * none north of latitude 18.6 (MH14EF9012's place), an I/O failure north of latitude 80.
     */
    @Implements(Geocoder.class)
    public static class Places {
        public static String name(double latitude, double longitude) {
            return String.format(Locale.US, "%.4f %.4f", latitude, longitude);
        }

        public static String name(LatLng place) {
            return name(place.latitude, place.longitude);
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) throws IOException {
            if (latitude > 80) {
                throw new IOException("service not available");
            }
            List<Address> found = new ArrayList<>();
            if (latitude <= 18.6) {
                found.add(new Address(Locale.US));
                found.get(0).setAddressLine(0, name(latitude, longitude));
                found.add(new Address(Locale.US));
            }
            return found;
        }
    }

    /**
     * Runs the main looper until the condition holds; fails after ten seconds.
     */
    public static void idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Fills in the login form and presses its button.
     */
    public static void logIn(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
    }

    /**
     * Starts the stand-in server with fresh data, logs in on the login screen as its user and
     * returns the intent of the screen that the login opens.
     */
    public static Intent login() {
        FleetServer.start();
        FleetServer.reset();
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, "fleetadmin", "track123");
        idleUntil(login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }

    /**
     * Logs in and opens the vehicle list that the login starts.
     */
    public static VehicleList vehicleList() {
        VehicleList list = Robolectric.buildActivity(VehicleList.class, login()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /**
     * Logs in, taps the drawer item on the vehicle list and gives the intent it starts.
     */
    public static Intent openFromDrawer(int item) {
        VehicleList list = vehicleList();
        list.findViewById(item).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    /**
     * Logs in, taps the vehicle row and picks the option in the sheet it opens; gives the intent it
     * starts, which carries the row's vehicle.
     */
    public static Intent option(int row, int option) {
        VehicleList list = vehicleList();
        View tapped = laidOut(list.findViewById(R.id.rv_test)).getChildAt(row);
        tapped.findViewById(R.id.cv_VehiclesList).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(option).performClick();
        assertFalse(sheet.isShowing());
        idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(text(tapped, R.id.tv_VehicleNumber), ((VehicleListPojo) next.getSerializableExtra("vehicleListPojo")).getVehicleNo());
        return next;
    }

    /**
     * The list laid out on a screen, so that its rows can be read and tapped.
     */
    public static RecyclerView laidOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return (RecyclerView) list;
    }

    /**
     * The text of the view with that id.
     */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * The text of the screen's view with that id.
     */
    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * A line per child of the list (a RecyclerView laid out first): the texts of its views with those ids, joined by spaces.
     */
    public static List<String> texts(View list, int... ids) {
        if (list instanceof RecyclerView) {
            laidOut(list);
        }
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            String row = "";
            for (int id : ids) {
                row += text(((ViewGroup) list).getChildAt(i), id) + " ";
            }
            rows.add(row.trim());
        }
        return rows;
    }

    /**
     * The search field of the screen's toolbar, opened.
     */
    public static SearchView search(Activity activity) {
        MenuItem item = ((Toolbar) activity.findViewById(R.id.toolbar_actionbar)).getMenu().findItem(R.id.action_search);
        item.expandActionView();
        return (SearchView) item.getActionView();
    }

    /**
     * What the layout calls at the end of a pull (its animation does not run under Robolectric).
     */
    public static void pull(SwipeRefreshLayout swipe) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The device, allowed to locate itself, has a GPS fix at that place.
     */
    public static void deviceAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(location);
    }

    /**
     * The live threads of Volley's request queues (a queue has five).
     */
    public static int volleyThreads() {
        int count = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            count += thread.isAlive() && thread.getClass().getName().startsWith("com.android.volley.") ? 1 : 0;
        }
        return count;
    }

    /**
     * Fails unless the map position is the expected one.
     */
    public static void assertAt(LatLng expected, LatLng actual) {
        assertEquals(expected.latitude, actual.latitude, 1e-9);
        assertEquals(expected.longitude, actual.longitude, 1e-9);
    }

    /**
     * The map that the activity's map fragment shows, once it is ready.
     */
    public static GoogleMap map(FragmentActivity activity) {
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map[0] = googleMap;
            }
        });
        idleUntil(() -> map[0] != null);
        return map[0];
    }
}
