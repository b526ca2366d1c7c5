/*
 * Shows vehicles near the user's stored position on a Google map. onCreate reads two intent
 * extras, checks GPS, asks for the map asynchronously, then POSTs a "nearby" query built from
 * session values through Volley. The reply is parsed with Gson into an array of points. When the
 * "clestertype" extra is "YES", the points go into a marker cluster manager. Otherwise each point
 * gets its own marker titled with an address, plus a 10 km circle around the centre and a zoom
 * fitted to that circle. The response handler draws on googleMap, which is set in onMapReady, so
 * the map must be ready before the reply arrives.
 */
package com.quaverel.trackway;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.maps.android.clustering.ClusterManager;
import com.quaverel.trackway.database.ApiUtils;
import com.quaverel.trackway.database.SessionManager;
import com.quaverel.trackway.others.GPSTracker;
import com.quaverel.trackway.others.MyItem;
import com.quaverel.trackway.others.MyItemReader;
import com.quaverel.trackway.pojo.vehiclelistpojo.nearbypojo.NearBylatLongPojo;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class OptionsNearby extends AppCompatActivity implements OnMapReadyCallback {

    GoogleMap googleMap;
    SessionManager session;
    GPSTracker gps;
    /**
     * strarea is sent as the "area" parameter; clestertype picks the clustered display only when
     * it equals "YES".
     */
    String strarea,clestertype;
    /**
     * Created only in the clustered branch of the response handler, so readItems can run only
     * after that branch has executed.
     */
    private ClusterManager<MyItem> mClusterManager;
    private RequestQueue requestQueue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options__nearby);

        session = new SessionManager(OptionsNearby.this);


        // Both values come from the launching intent and are read once, before the request is
        // built.
        clestertype=getIntent().getStringExtra("clestertype");
        strarea=getIntent().getStringExtra("AREA");
        gps = new GPSTracker(OptionsNearby.this);
        // check if GPS enabled
        if (gps.canGetLocation()) {
        } else {
            // Can't get location.
            // GPS or network is not enabled.
            // Ask user to enable GPS/network in settings.
            gps.showSettingsAlert();
        }


        initilizeMap();


        // Each value is prefixed with "" so a null becomes the text "null" rather than a null
        // entry. The same latitude and longitude strings are later parsed back as the map centre,
        // so they must hold numbers.
        Map<String, String> postParam = new HashMap<String, String>();
        postParam.put("action", "nearby");
        postParam.put("imei", "" + session.getGMEINo());
        postParam.put("area", "" + strarea);
        postParam.put("latitude", "" + session.getLatitude());
        postParam.put("longitude", "" + session.getLongitude());
        postParam.put("company", "" + session.getCompanyId());
        Log.e("Companyilii", "--->" + postParam);
        loaddata_Vehiclelist(ApiUtils.BASEURL, postParam);


    }

    /**
     * Requests the map only while none is held; the map is delivered later to onMapReady.
     */
    private void initilizeMap() {

        if (googleMap == null) {

            ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);

        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        this.googleMap = googleMap;

        Log.e("TTTTTTTpe", "--->" + clestertype);


    }


    /**
     * Loads marker positions from a raw JSON resource and hands them to the cluster manager, which
     * must already exist.
     */
    private void readItems() throws JSONException {
        InputStream inputStream = getResources().openRawResource(R.raw.radar_search);
        List<MyItem> items = new MyItemReader().read(inputStream);
        mClusterManager.addItems(items);
    }

    /**
     * Adds half the radius to the radius and halves the zoom once per doubling past 500 m. For the
     * 10000 m circle used below: 15000 / 500 = 30, log2(30) ≈ 4.91, 16 − 4.91 ≈ 11.09, which
     * truncates to 11. A null circle also gives 11.
     */
    public int getZoomLevel(Circle circle) {
        int zoomLevel = 11;
        if (circle != null) {
            double radius = circle.getRadius() + circle.getRadius() / 2;
            double scale = radius / 500;
            zoomLevel = (int) (16 - Math.log(scale) / Math.log(2));

        }
        return zoomLevel;
    }


    private void loaddata_Vehiclelist(String url, final Map<String, String> postParam) {

        // Not cancellable, so it stays up until one of the two listeners dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(OptionsNearby.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading ...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();

                        Log.e("MMMtnearby", response);
                        Gson gson = new GsonBuilder().create();

                        // The body must be a JSON array of point objects; each latitude and
                        // longitude is a string parsed below.
                        NearBylatLongPojo[] areaList = gson.fromJson(response, NearBylatLongPojo[].class);
                        // The centre comes from the posted session coordinates, not from the
                        // returned points.
                        LatLng centre = new LatLng(Double.parseDouble(postParam.get("latitude")), Double.parseDouble(postParam.get("longitude")));
                        if (clestertype.equals("YES")) {

                            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(centre, 10));

                            mClusterManager = new ClusterManager<>(OptionsNearby.this, googleMap);
                            // As the camera-idle listener, the cluster manager regroups markers
                            // each time the camera stops moving.
                            googleMap.setOnCameraIdleListener(mClusterManager);

                            try {
                                // Points are collected first and added in one call, so a parse
                                // failure partway through adds none of them.
                                if (areaList.length > 0)  {
                                    List<MyItem> myItems = new ArrayList<>();
                                    for (int i = 0; i < areaList.length; i++) {
                                        double latitude = Double.parseDouble(areaList[i].getLatitude());
                                        double longitude = Double.parseDouble(areaList[i].getLongitude());


                                        myItems.add(new MyItem(latitude, longitude));

                                        Log.e("LATITUDELONGGG", "-->" + latitude);
                                        Log.e("Longitudeee", "-->" + longitude);
                                        Log.e("myitemasss", "-->" + myItems);
                                        Log.e("systemtime", "-->" + areaList[i].getGPSDateTime());

                                    }
                                    mClusterManager.addItems(myItems);

                                }
                            } catch (Exception e) {
                                Toast.makeText(OptionsNearby.this, "Problem reading list of markers.", Toast.LENGTH_LONG).show();
                            }

                        }
                        else {
                            try {
                                // A parse failure here stops the loop, but markers already placed
                                // stay on the map.
                                if (areaList.length > 0) {
                                    for (int i = 0; i < areaList.length; i++) {

                                        double latitude = Double.parseDouble(areaList[i].getLatitude());
                                        double longitude = Double.parseDouble(areaList[i].getLongitude());

                                        LatLng latLng = new LatLng(latitude, longitude);
                                        // Looks up an address for each point to use as the marker
                                        // title.
                                        String address = gps.getStartAddress(latitude, longitude);

                                        googleMap.addMarker(new MarkerOptions()
                                                .position(latLng)
                                                .title(address)
                                                .draggable(true));

                                        // Moves the camera to each marker in turn, so it ends on
                                        // the last one; the animations below then replace that
                                        // view.
                                        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                                        Log.e("LATITUDELONGGG", "-->" + latitude);
                                        Log.e("Longitudeee", "-->" + longitude);
                                        Log.e("systemtime", "-->" + areaList[i].getGPSDateTime());

                                    }
                                }
                            } catch (Exception e) {
                                Toast.makeText(OptionsNearby.this, "Problem reading list of markers.", Toast.LENGTH_LONG).show();
                            }

                            CircleOptions circleOptions = new CircleOptions();
                            // The radius is in metres, so this draws a 10 km red-edged grey disc
                            // around the centre.
                            Circle circle = googleMap.addCircle(circleOptions
                                    .center(centre).radius(10000).strokeColor(Color.RED).fillColor(Color.GRAY));

                            googleMap.getUiSettings().setZoomControlsEnabled(true);
                            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(centre, 17));
                            // Issued right after the zoom-17 animation, this one replaces it, so
                            // the view settles on the centre at the circle-fitted zoom of 11.
                            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(circleOptions.getCenter(), getZoomLevel(circle)));

                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        Toast.makeText(OptionsNearby.this, "No Internet Connection", Toast.LENGTH_LONG).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Log.e("sendvaluep", postParam.toString());
                return postParam;

            }
        };
        // Each attempt may wait 60000 ms; retry count and backoff keep Volley's defaults.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A new queue is built on each call and kept in the field so onDestroy can stop it.
        requestQueue = Volley.newRequestQueue(OptionsNearby.this);
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers, so pending replies no longer reach the map
        // after the activity goes away.
        requestQueue.stop();
        super.onDestroy();
    }

}
