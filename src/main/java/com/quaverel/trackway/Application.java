/*
 * Drawer screen that inflates its layout into the shared content_frame and shows the app name with
 * the installed version name under it.
 */
package com.quaverel.trackway;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quaverel.trackway.activity.DrawerActivity;

/**
 * The app's name and version.
 */
public class Application extends DrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init("App Version");
        FrameLayout frameLayout = findViewById(R.id.content_frame);
        getLayoutInflater().inflate(R.layout.activity_application, frameLayout);

        String version;
        try {
            // Flags 0 asks for no extra package data. The checked NameNotFoundException falls back
            // to "N/A", so the label is always set.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "N/A";
        }
        ((TextView) findViewById(R.id.app_name_version)).setText(getString(R.string.app_name) + "\nVersion " + version);
    }
}
