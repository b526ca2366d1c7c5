/*
 * Robolectric tests of the drawer on the VehicleList screen that TestSupport.vehicleList returns.
 * One test clicks each drawer item, checks which activity is started, then builds that activity
 * from the same intent to see it does not finish itself. The other tests go through the contact
 * dialog's call and email actions and the logout confirmation. They check the session
 * SessionManager holds before and after.
 */
package com.quaverel.trackway;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.quaverel.trackway.activity.KmsSummaryActivity;
import com.quaverel.trackway.activity.LoginActivity;
import com.quaverel.trackway.database.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Test
    public void everyItemOpensItsScreen() {
        VehicleList list = TestSupport.vehicleList();
        // items and screens are parallel arrays: the item at index i must open the class at index
        // i, so both must change together.
        int[] items = {R.id.vehicle_list, R.id.settings, R.id.search_vehicle, R.id.notification, R.id.my_geo, R.id.map_view,
                R.id.kms_summary, R.id.driver_list, R.id.app_version};
        Class<?>[] screens = {VehicleList.class, setting.class, SearchVehicle.class, Notification.class, MyGeo.class, MapView.class,
                KmsSummaryActivity.class, DriverList.class, Application.class};
        for (int i = 0; i < items.length; i++) {
            list.findViewById(items[i]).performClick();
            Intent opened = shadowOf(list).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // Building the screen from the recorded intent checks that it starts with whatever
            // extras the drawer passes, not merely that the right class was named.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), opened).setup().get();
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void contactUsDialsAndMails() {
        VehicleList list = TestSupport.vehicleList();
        list.findViewById(R.id.contact_us).performClick();
        // The contact dialog is the latest dialog shown, and clicking call both starts the dial
        // intent and dismisses it.
        Dialog contact = ShadowDialog.getLatestDialog();
        assertTrue(contact.isShowing());
        contact.findViewById(R.id.call).performClick();
        Intent dial = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        assertFalse(contact.isShowing());

        list.findViewById(R.id.contact_us).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.email).performClick();
        // Email goes through a chooser that wraps a SENDTO intent with a mailto URI, so the mail
        // intent is read from EXTRA_INTENT.
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }

    @Test
    public void logoutAsksThenClearsTheSessionAndReturnsToLogin() {
        VehicleList list = TestSupport.vehicleList();
        list.findViewById(R.id.logout).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to logout?", shadowOf(ask).getMessage().toString());
        // On the negative answer, after idling, the company id is still 1 and the screen keeps
        // running.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", new SessionManager(list).getCompanyId());
        assertFalse(list.isFinishing());

        list.findViewById(R.id.logout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive answer clears company id and name to empty strings. It then starts login
        // with FLAG_ACTIVITY_CLEAR_TASK and finishes the list.
        assertEquals("", new SessionManager(list).getCompanyId());
        assertEquals("", new SessionManager(list).getCompanyName());
        Intent back = shadowOf(list).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(list.isFinishing());
        // the login screen comes back as its form: no session to skip it
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, back).setup().get();
        assertFalse(login.isFinishing());
        // The username field starts empty.
        assertEquals("", TestSupport.text(login, R.id.username));
    }
}
