package com.quaverel.trackway;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quaverel.trackway.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theLauncherIsTheLoginScreen() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertNotNull(activity.findViewById(R.id.username));
        assertNotNull(activity.findViewById(R.id.password));
        assertNotNull(activity.findViewById(R.id.login));
    }

    @Test
    public void loggingInOpensTheVehicleList() {
        Intent next = TestSupport.login();
        assertEquals(VehicleList.class.getName(), next.getComponent().getClassName());
        assertEquals(4, MyApplication.getInstance().getVehiclelist().size());
    }
}
