/*
 * Reads the device's last known position once, when constructed, and keeps it for the getters;
 * nothing refreshes it afterwards. It asks the GPS provider first and the network provider second.
 * canGetLocation reports whether either one gave a position. Without a position the coordinate
 * getters fall back to 0.0. getStartAddress ignores the stored position and reverse-geocodes
 * whatever coordinates it is given through APPUtils. showSettingsAlert offers to open the system
 * location settings when no position could be had.
 */
package com.quaverel.trackway.others;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import com.branotor.basicusage.utils.APPUtils;

/**
 * The device's last known position, taken from the GPS or the network provider.
 */
public class GPSTracker {
    /**
     * Used both to build the dialog and to start the settings screen from its positive button.
     */
    private final Context mContext;
    private Location location;

    public GPSTracker(Context context) {
        mContext = context;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                // The null check stops further lookups once one provider has given a fix. GPS
                // wins, and the network provider is asked only when GPS is disabled or has no last
                // fix.
                if (location == null && locationManager.isProviderEnabled(provider)) {
                    location = locationManager.getLastKnownLocation(provider);
                }
            }
        } catch (SecurityException e) {
            // without the location permission no position can be had
            e.printStackTrace();
        }
    }

    public boolean canGetLocation() {
        return location != null;
    }

    public double getLatitude() {
        // 0.0 is also a real coordinate, so it cannot signal a missing position; check
        // canGetLocation before trusting it.
        return location != null ? location.getLatitude() : 0.0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0.0;
    }

    public String getStartAddress(double latitude, double longitude) {
        Address address = APPUtils.getAddress(latitude, longitude);
        // Only the first address line is returned; when the lookup gives null, as for a point with
        // no known place, the text is "N/A".
        return address != null ? address.getAddressLine(0) : "N/A";
    }

    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle("GPS settings");
        alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?");
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                mContext.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }
}
