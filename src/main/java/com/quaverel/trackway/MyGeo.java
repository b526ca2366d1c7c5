/*
 * Drawer map screen that places one marker on the device's position from GPSTracker, titled with
 * the address GPSTracker gives for it, and opens that marker's info window.
 */
package com.quaverel.trackway;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.quaverel.trackway.activity.DrawerActivity;
import com.quaverel.trackway.others.GPSTracker;

/**
 * The device's own position, titled with its address.
 */
public class MyGeo extends DrawerActivity implements OnMapReadyCallback {
    private GPSTracker gps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init("My Geo");
        FrameLayout frameLayout = findViewById(R.id.content_frame);
        getLayoutInflater().inflate(R.layout.activity_map_view, frameLayout);
        gps = new GPSTracker(this);
        // The settings prompt is shown, but the map is still requested. onMapReady checks again
        // and leaves the map empty if location is still unavailable.
        if (!gps.canGetLocation()) {
            gps.showSettingsAlert();
        }
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (gps.canGetLocation()) {
            LatLng latLng = new LatLng(gps.getLatitude(), gps.getLongitude());
            googleMap.addMarker(new MarkerOptions().position(latLng).title(gps.getStartAddress(latLng.latitude, latLng.longitude))).showInfoWindow();
            // Zoom 15 is closer than the fleet map's 12.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        }
    }
}
