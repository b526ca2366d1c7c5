/*
 * Drawer map screen. Once the map fragment delivers the map, one marker is added per vehicle
 * cached in MyApplication, so the map shows whatever the last vehicle-list load stored.
 */
package com.quaverel.trackway;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.branotor.basicusage.validator.ValidateField;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.quaverel.trackway.activity.DrawerActivity;
import com.quaverel.trackway.database.newdatabase.dbpojos.VehicleListPojo;

/**
 * Every loaded vehicle on one map, each marker titled with its number.
 */
public class MapView extends DrawerActivity implements OnMapReadyCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init("Map View");
        FrameLayout frameLayout = findViewById(R.id.content_frame);
        getLayoutInflater().inflate(R.layout.activity_map_view, frameLayout);
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        for (VehicleListPojo vehicleListPojo : MyApplication.getInstance().getVehiclelist()) {
            // Latitude and longitude are strings. Only a vehicle whose two values both pass
            // validatorDouble reaches parseDouble, and any other vehicle is skipped.
            if (ValidateField.validatorDouble(vehicleListPojo.getLatitude()) && ValidateField.validatorDouble(vehicleListPojo.getLongitude())) {
                LatLng latLng = new LatLng(Double.parseDouble(vehicleListPojo.getLatitude()), Double.parseDouble(vehicleListPojo.getLongitude()));
                googleMap.addMarker(new MarkerOptions().position(latLng).title(vehicleListPojo.getVehicleNo()));
                // This runs once per placed marker, so the camera ends centred at zoom 12 on the
                // last valid vehicle in list order. With no valid vehicle the camera is not moved.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));
            }
        }
    }
}
