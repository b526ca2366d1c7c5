/*
 * Shows one position read from the session on a map, as a marker titled with the address that
 * GPSTracker gives for it. onCreate parses the stored coordinates, asks the user to enable
 * location when GPSTracker cannot get one, and requests the map asynchronously. onMapReady then
 * centres on the point at zoom 17 and limits zoom to 8 through 17. Button presses go through one
 * onClick switch, either to a map type dialog or to a confirmation dialog that opens turn-by-turn
 * navigation to the stored point.
 */
package com.quaverel.trackway.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.quaverel.trackway.R;
import com.quaverel.trackway.database.SessionManager;
import com.quaverel.trackway.others.GPSTracker;

public class VehicleListMapViewActivity extends AppCompatActivity implements OnMapReadyCallback, View.OnClickListener {

    /**
     * Kept as a field so the item listener can dismiss the dialog it belongs to.
     */
    AlertDialog alertDialog;

    /**
     * Order matches the case numbers below: 0 normal, 1 hybrid, 2 terrain, 3 satellite.
     */
    CharSequence[] values = {" Normal Type "," Hybrid Type "," Terrain Type "," satellite Type "};

    FloatingActionButton fabback,fabmaptype, fabnavigation, fabrefresh;
    private GoogleMap googleMap;

    /**
     * Set once in onCreate. parseDouble throws if the session string is null or not a number.
     */
    double latitude, longitude;

    GPSTracker gps;
    SessionManager session;

    /**
     * Must run after setContentView, since the buttons are looked up in that layout.
     */
    void viewByIds()
    {
        fabmaptype = findViewById(R.id.fabmaptype);
        fabnavigation = findViewById(R.id.fabnavigate);
        fabrefresh = findViewById(R.id.fabrefresh);
        fabback = findViewById(R.id.fabbackarrow);

        fabmaptype.setOnClickListener(this);
        fabnavigation.setOnClickListener(this);
        fabrefresh.setOnClickListener(this);
        fabback.setOnClickListener(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_list_map_view);

        gps = new GPSTracker(VehicleListMapViewActivity.this);
        session = new SessionManager(VehicleListMapViewActivity.this);

        latitude = Double.parseDouble(session.getLatitude());
        longitude = Double.parseDouble(session.getLongitude());

        viewByIds();

        // Without a location source the map still loads.
        if (!gps.canGetLocation()) {
            gps.showSettingsAlert(); // enable Gps Service
        }

        initilizeMap();
    }


    private void initilizeMap() {
        if (googleMap == null) {
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.map);
            mapFragment.getMapAsync(this);



        }
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        this.googleMap = googleMap;

        Log.e("LATLND","===>"+latitude+","+longitude);
        // The stored point, which the marker, camera and navigation all use.
        LatLng possition = new LatLng(latitude,longitude);

        String address = gps.getStartAddress(latitude, longitude);

        // showInfoWindow opens the address title at once, without a tap.
        googleMap.addMarker(new MarkerOptions().position(possition).title(address).draggable(true)).showInfoWindow();

        // Centres at once, then the next call animates to zoom 17 on the same point.
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(possition));

        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude,longitude), 17));

        // Set after the camera calls, so the 17 target is also the upper zoom limit.
        googleMap.setMinZoomPreference(8.0f);
        googleMap.setMaxZoomPreference(17.0f);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.fabbackarrow:
                finish();
                break;
            case R.id.fabmaptype:
                CreateAlertDialogWithRadioButtonGroup();
                break;
            case R.id.fabnavigate:
                navigateAlertDialog();
                break;

        }
    }


    public void CreateAlertDialogWithRadioButtonGroup(){
        // Nothing to choose for until the map has loaded.
        if (googleMap == null)
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(VehicleListMapViewActivity.this);

        builder.setTitle("Select Your Choice");

        // -1 leaves every item unchecked, whatever the current map type is.
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {

                switch(item)
                {
                    case 0:
                        googleMap.setMapType(com.google.android.gms.maps.GoogleMap.MAP_TYPE_NORMAL);
                        break;

                    case 1:
                        googleMap.setMapType(com.google.android.gms.maps.GoogleMap.MAP_TYPE_HYBRID);
                        break;

                    case 3:
                        googleMap.setMapType(com.google.android.gms.maps.GoogleMap.MAP_TYPE_SATELLITE);
                        break;

                    case 2:
                        googleMap.setMapType(com.google.android.gms.maps.GoogleMap.MAP_TYPE_TERRAIN);
                        break;

                }

                alertDialog.dismiss();
            }
        });

        alertDialog = builder.create();

        alertDialog.show();
    }


    /**
     * Button roles do not follow the labels: the positive button reads "No" and only cancels, and
     * the negative "Navigate" starts navigation.
     */
    void navigateAlertDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to navigate to \n respective point");
        builder.setCancelable(true);
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.cancel();
            }
        };
        builder.setPositiveButton("No",onClickListener);

        DialogInterface.OnClickListener onClickListener1 = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Builds a google.navigation query for the stored session coordinates.
                Intent navigation = new Intent( Intent.ACTION_VIEW,   Uri.parse("google.navigation:q="+latitude+","+longitude));
                startActivity(navigation);
                dialog.cancel();
            }
        };
        builder.setNegativeButton("Navigate",onClickListener1);
        AlertDialog alert = builder.create();
        alert.show();
    }
}
