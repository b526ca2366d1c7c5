/*
 * Runs as a started, unbound service. onStartCommand reads a LocationHelperData from the Intent,
 * goes to the foreground with a notification built from it, and registers this object for updates
 * from each enabled provider except the passive one. Each fix then reaches onLocationChanged and
 * is rebroadcast. onDestroy unregisters the listener, which is why the LocationManager is kept in
 * a field.
 */
package com.branotor.basicusage.location;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import com.branotor.basicusage.notifications.NotificationCreator;

/**
 * Foreground service that takes location updates from the enabled providers (all but the passive
 * one) and broadcasts each as an Intent of action str_receiver, with the Location in extra "location".
 */
public class LocationHelper extends Service implements LocationListener {
    public static final String str_receiver = "com.branotor.basicusage.location.receiver";

    private LocationManager locationManager;

    @SuppressLint("MissingPermission")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The caller must put a LocationHelperData under "location_data". startForeground runs
        // before any updates are requested, so a service started with startForegroundService is
        // promoted first.
        LocationHelperData data = (LocationHelperData) intent.getSerializableExtra("location_data");
        startForeground(NotificationCreator.getNotificationId(),
                NotificationCreator.getNotification(this, data.getIcon(),
                        data.getNotificationMessage(), data.getNotificationTitle()));

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        for (String provider : locationManager.getProviders(true)) {
            // The passive provider repeats the other providers' fixes.
            if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                // A minimum distance of 0 means the data's interval alone throttles the updates.
                locationManager.requestLocationUpdates(provider, data.getInterval(), 0, this);
            }
        }
        // After the process is killed the system does not restart the service, so a new start
        // Intent is needed.
        return START_NOT_STICKY;
    }

    @Override
    public void onLocationChanged(Location location) {
        Intent intent = new Intent(str_receiver);
        intent.putExtra("location", location);
        sendBroadcast(intent);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Null if onStartCommand never ran.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }
}
