/*
 * Robolectric tests of the library's foreground location service and its notification. The first
 * test starts LocationHelper through LocationUtils with a LocationHelperData and feeds the shadow
 * LocationManager simulated GPS fixes. It counts the broadcasts a registered receiver gets while
 * the service runs and after it is stopped. The second test sets Build.VERSION.SDK_INT to 25 and
 * then 26 to see whether NotificationCreator gives the notification a channel. A reflective reset
 * of NotificationCreator's static field runs before and after each test.
 */
package com.branotor.basicusage.location;

import android.app.Application;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.SystemClock;

import com.branotor.basicusage.R;
import com.branotor.basicusage.notifications.NotificationCreator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowService;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationHelperTest {

    /** NotificationCreator keeps the first notification it builds: start each test without one. */
    @Before
    @After
    public void forgetTheNotification() throws Exception {
        // Without this reset, the title, text, icon and channel checks could see a notification
        // built by an earlier test or loop pass.
        Field cached = NotificationCreator.class.getDeclaredField("notification");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    /** A GPS fix at that place, a second after the last one. */
    private static void move(LocationManager manager, double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // Each fix carries current wall-clock and elapsed-realtime stamps. Idling the main looper
        // afterwards lets the service's listener and its broadcast run before the caller inspects
        // received.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(location);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void theServiceRunsInTheForegroundAndBroadcastsEachLocationUntilStopped() {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        final List<Location> received = new ArrayList<>();
        // Collects every broadcast on LocationHelper.str_receiver, taking the fix from the
        // "location" extra, so received.size() counts deliveries.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add((Location) intent.getParcelableExtra("location"));
            }
        }, new IntentFilter(LocationHelper.str_receiver));

        LocationHelperData data = new LocationHelperData();
        // Both intervals are set to 100, well under the one second that move idles between fixes.
        data.setFastestInterval(100);
        data.setInterval(100);
        data.setNotificationTitle("Live tracking");
        data.setNotificationMessage("Following MH12AB1234");
        data.setIcon(R.drawable.ic_launcher);
        LocationUtils.StartService(app, new Intent(app, LocationHelper.class).putExtra("location_data", data));

        // The start request is only recorded, so the service is built by hand from the recorded
        // intent, which still carries the location_data extra.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LocationHelper.class.getName(), started.getComponent().getClassName());
        ServiceController<LocationHelper> controller = Robolectric.buildService(LocationHelper.class, started).create().startCommand(0, 1);
        ShadowService service = shadowOf(controller.get());
        Notification notification = service.getLastForegroundNotification();
        assertEquals(NotificationCreator.getNotificationId(), service.getLastForegroundNotificationId());
        assertEquals("Live tracking", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Following MH12AB1234", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.ic_launcher, notification.getSmallIcon().getResId());

        move(manager, 18.5204, 73.8567);
        move(manager, 18.5300, 73.8600);
        // Two fixes give exactly two broadcasts in order: the first latitude and the second
        // longitude are matched to within 1e-9.
        assertEquals(2, received.size());
        assertEquals(18.5204, received.get(0).getLatitude(), 1e-9);
        assertEquals(73.8600, received.get(1).getLongitude(), 1e-9);

        LocationUtils.StopService(app, new Intent(app, LocationHelper.class));
        assertEquals(LocationHelper.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // After the stop request is recorded, destroy runs the service's teardown. The fix sent
        // after it must add nothing, which shows the service stopped listening.
        controller.destroy();
        move(manager, 18.6, 73.9);
        assertEquals(2, received.size());
    }

    @Test
    public void belowApi26TheNotificationHasNoChannelAndFrom26OnItHasOne() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        try {
            for (int api : new int[]{25, 26}) {
                forgetTheNotification();
                // SDK_INT is overwritten on each pass and restored in finally, so later tests see
                // the real level even when an assertion fails.
                ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", api);
                Notification notification = NotificationCreator.getNotification(RuntimeEnvironment.getApplication(), 0, "text", "title");
                assertEquals("title", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
                // Worked result: at API 25 getChannelId returns null, and at API 26 it returns
                // my_channel_location.
                assertEquals(api == 26 ? "my_channel_location" : null, notification.getChannelId());
            }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
