/*
 * Robolectric tests of the login screen against FleetServer. The first test checks that bad form
 * fields are refused with toasts and that the server refuses a wrong password, leaving no company
 * stored. The second test checks that the launcher opens the login, that a successful login stores
 * the company in SessionManager and loads four vehicles, and that the password never appears in
 * the log. It then shows that a saved session makes a new login screen finish at once and reload
 * the vehicle list.
 */
package com.quaverel.trackway;

import android.content.Context;
import android.content.Intent;

import com.quaverel.trackway.activity.LoginActivity;
import com.quaverel.trackway.database.SessionManager;
import com.quaverel.trackway.host.FleetServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void badFieldsAreRefusedWithoutARequestAndAWrongPasswordShowsTheRefusal() {
        // The server is started before the screen is built, so the one request the form sends gets
        // an answer.
        FleetServer.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A user name of a single space counts as no user name.
        TestSupport.logIn(login, " ", "track123");
        assertEquals("Please Enter User Name", ShadowToast.getTextOfLatestToast());
        // "track" has five characters and is refused before any request; "track12" has seven, so
        // it passes the length check and is sent.
        TestSupport.logIn(login, "fleetadmin", "track");
        assertEquals("Password Must Have At Least 6 Characters", ShadowToast.getTextOfLatestToast());
        TestSupport.logIn(login, "fleetadmin", "track12");
        TestSupport.idleUntil(() -> "Invalid user name or password".equals(ShadowToast.getTextOfLatestToast()));
        // requests run one after another: had a refused form sent one, its answer would have come first
        assertEquals(3, ShadowToast.shownToastCount());
        // A refused login leaves no company id in the session, and the screen stays open.
        assertEquals("", new SessionManager(login).getCompanyId());
        assertFalse(login.isFinishing());
    }

    @Test
    public void theLauncherIsTheLoginWhichStoresTheCompanyOpensTheVehicleListAndASavedSessionSkipsTheForm() {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager resolves the manifest's launcher entry, which must be the login.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(VehicleList.class.getName(), TestSupport.login().getComponent().getClassName());
        assertEquals(4, MyApplication.getInstance().getVehiclelist().size());
        SessionManager session = new SessionManager(MyApplication.getInstance());
        assertEquals("1", session.getCompanyId());
        assertEquals("SAMPLE FLEET", session.getCompanyName());
        // Every captured log line is scanned for the password text used by the login.
        for (ShadowLog.LogItem line : ShadowLog.getLogs()) {
            assertFalse("the password is logged", line.msg.contains("track123"));
        }

        // The vehicle list is cleared first, so the count of four at the end can only come from
        // the saved-session path reloading it.
        MyApplication.getInstance().setVehiclelist(new ArrayList<>());
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With a session saved, the new login screen finishes itself without any form input.
        TestSupport.idleUntil(again::isFinishing);
        assertEquals(VehicleList.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals(4, MyApplication.getInstance().getVehiclelist().size());
    }
}
