/*
 * Shows one vehicle's latest status, its driver and its position, all taken from a VehicleListPojo
 * passed in the launching intent. onCreate fills the status text views, then finds the driver in
 * one of two ways. It reads a cached JSON file, or, when that file is missing or empty, it calls
 * the driver-list API and writes any non-empty answer to the same file; both paths end in setData.
 * The map is requested asynchronously, and onMapReady places a single marker at the vehicle's
 * coordinates once the map arrives. The back image closes the screen.
 */
package com.quaverel.trackway;

import android.location.Address;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.branotor.basicusage.jasonhelper.StorageJsonHelper;
import com.branotor.basicusage.restrequest.RestRequest;
import com.branotor.basicusage.restrequest.TaskResult;
import com.branotor.basicusage.utils.APPUtils;
import com.branotor.basicusage.validator.ValidateField;
import com.quaverel.trackway.apihelper.ApiHelperUtils;
import com.quaverel.trackway.database.newdatabase.dbpojos.DriverPojo;
import com.quaverel.trackway.database.newdatabase.dbpojos.VehicleListPojo;

import java.util.Arrays;
import java.util.List;

public class OptionsInfo extends AppCompatActivity implements OnMapReadyCallback, View.OnClickListener {

    /**
     * Set only in onMapReady; it stays null until the asynchronous map request completes.
     */
    private GoogleMap googleMap;
    private VehicleListPojo vehicleListPojo;
    private TextView tvlocation,name,mobile;
    /**
     * Driver records from the cache file or the API; setData scans them for the one assigned to
     * this vehicle.
     */
    private List<DriverPojo> list ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options_info);

        // Without the extra, vehicleListPojo stays null and the status fields keep their layout
        // defaults.
        if (getIntent().getExtras() != null) {
            vehicleListPojo = (VehicleListPojo) getIntent().getExtras().getSerializable("vehicleListPojo");
        }

        initilizeMap();

        TextView tvveh = findViewById(R.id.ed_vehicle_Number);
        TextView tvdatetime = findViewById(R.id.iddate);
        tvlocation = findViewById(R.id.idlocation);
        TextView tvspeed = findViewById(R.id.tdspeed);
        ImageView backimg = findViewById(R.id.backimg);
        TextView tvbattery = findViewById(R.id.battery_value);
        TextView tvacc = findViewById(R.id.ignition_value);
        mobile = findViewById(R.id.mobile);
        name = findViewById(R.id.name);

        backimg.setOnClickListener(this);
        if (vehicleListPojo != null) {
            tvveh.setText(vehicleListPojo.getVehicleNo());
            tvdatetime.setText(vehicleListPojo.getGPSDateTime());
            tvspeed.setText(vehicleListPojo.getSpeed());

            // The match is case-sensitive: any voltage text containing lowercase "low" shows "Not
            // Connect", and every other value, including "LOW", shows "Connect". The ACC check
            // below follows the same rule, giving OFF or ON.
            if (vehicleListPojo.getVoltageLevel().contains("low"))
            {
                tvbattery.setText("Not Connect");
            }
            else
            {
                tvbattery.setText("Connect");
            }

            if (vehicleListPojo.getACC().contains("low"))
            {
                tvacc.setText("OFF");
            }
            else
            {
                tvacc.setText("ON");
            }
        }


        String json = StorageJsonHelper.read(getApplicationContext(),"jsonview_driver_list.json");
        // A cached file with at least one character is taken as the driver list and no request is
        // made; only an absent or empty file leads to the API call.
        if (json != null && json.length()>=1){
            Gson gson = new GsonBuilder().create();
            list = Arrays.asList(gson.fromJson(json, DriverPojo[].class));
            setData();
        }else {
            ApiHelperUtils.GetDriverlist(getApplicationContext(), new RestRequest.OnTaskCompleteListener() {
                @Override
                public void onComplete(TaskResult result) {
                    if (result.code == TaskResult.CODE_SUCCESS) {
                        Gson gson = new GsonBuilder().create();
                        list = Arrays.asList(gson.fromJson(result.getResultData().toString(), DriverPojo[].class));
                        // An empty array is neither cached nor shown, so the next launch asks the
                        // API again.
                        if (list.size() > 0){
                            StorageJsonHelper.create(getApplicationContext(), "jsonview_driver_list.json", result.getResultData().toString());
                            setData();
                        }

                    } else if (result.code == TaskResult.CODE_ERROR) {
                        APPUtils.ToastShow("No Driver Data Found");
                    }
                }
            });
        }


    }



    /**
     * Takes the first driver whose vehicles value exactly equals this vehicle number, then stops,
     * so later duplicates are ignored. Name and number are set only when non-null, so missing
     * fields keep the layout text. Expects vehicleListPojo to be set.
     */
    private void setData() {
        for (int i = 0; i < list.size(); i++){
            if (list.get(i).getVehicles().equals(vehicleListPojo.getVehicleNo())){
                if (list.get(i).getDriverNumber() != null){
                    mobile.setText(list.get(i).getDriverNumber());
                }

                if (list.get(i).getDriverName() != null){
                    name.setText(list.get(i).getDriverName());
                }

                break;
            }
        }
    }


    @SuppressWarnings("deprecation")
    private void initilizeMap() {
        // getMapAsync returns at once; onMapReady runs later on the main thread with the ready
        // map.
        if (googleMap == null) {
            ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map))
                    .getMapAsync(this);
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.backimg)
        {
            finish();
        }
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;


        try {
            // Both coordinate strings must pass validatorDouble before they are parsed; a
            // NumberFormatException that still escapes parsing is caught below and leaves the map
            // without a marker.
            if (vehicleListPojo != null && ValidateField.validatorDouble(vehicleListPojo.getLatitude()) && ValidateField.validatorDouble(vehicleListPojo.getLongitude())) {
                LatLng latLng = new LatLng(Double.parseDouble(vehicleListPojo.getLatitude()), Double.parseDouble(vehicleListPojo.getLongitude()));
                // Reverse geocoding of the same coordinates; when no address comes back, the
                // marker is titled "N/A" and the location text view is left unchanged.
                Address address = APPUtils.getAddress(Double.parseDouble(vehicleListPojo.getLatitude()), Double.parseDouble(vehicleListPojo.getLongitude()));
                if (address != null) {
                    tvlocation.setText(address.getAddressLine(0));
                    googleMap.addMarker(new MarkerOptions()
                            .position(latLng).title(address.getAddressLine(0))
                            .draggable(true)).showInfoWindow();
                } else {
                    googleMap.addMarker(new MarkerOptions()
                            .position(latLng).title("N/A")
                            .draggable(true)).showInfoWindow();
                }

                // Zoom is held between 8 and 17 and scrolling is switched off, so the view stays
                // centred on the marker while zoom gestures still work within that range.
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
                googleMap.setMinZoomPreference(8.0f);
                googleMap.setMaxZoomPreference(17);
                googleMap.getUiSettings().setScrollGesturesEnabled(false);
            }
        } catch (NumberFormatException nfe2) {
            nfe2.printStackTrace();
        }

    }
}
