/*
 * Tracks one vehicle live on a map by polling a route endpoint for the session's vehicle number.
 * onCreate sends one request immediately and starts a background thread that, every second, hops
 * to the UI thread to send another. Each answer is a JSON array whose fixes are drawn as red
 * segments from the previous point, with a single marker following the latest fix. Every fix is
 * also appended to points and speedlist, which the play control replays by redrawing the whole
 * path in blue. Volley callbacks and the poll tick both run on the UI thread, where the shared
 * fields are changed; onDestroy interrupts the poller and stops the queue.
 */
package com.quaverel.trackway;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.github.anastr.speedviewlib.TubeSpeedometer;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.GsonBuilder;
import com.quaverel.trackway.database.ApiUtils;
import com.quaverel.trackway.database.SessionManager;
import com.quaverel.trackway.other.Utils;
import com.quaverel.trackway.others.GPSTracker;
import com.quaverel.trackway.pojo.vehiclelistpojo.livemappojo.LiveMapPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OptionsLivemap extends AppCompatActivity implements OnMapReadyCallback {
    SessionManager session;
    TextView textSpeed;
    Button ok;
    SeekBar seekBar;
    GoogleMap googleMap;
    /**
     * Every position received, in arrival order; it grows for the life of the activity and feeds
     * redrawLine.
     */
    private ArrayList<LatLng> points;
    Polyline line;
    TubeSpeedometer tubeSpeedometer;
    /**
     * Speeds kept alongside points, one per received fix; its size bounds the play loop.
     */
    List<Integer> speedlist;
    String liveMapresp;
    ImageView btnplay,btnpause;
    GPSTracker gps;
    double latitude, longitude;
    /**
     * Date sent with the livetracking POST; replaced by Utils.getDate() in onCreate and on each
     * cached pass of splashtimer.
     */
    String strdate = "null";
    /**
     * Holds the previous strdate after the cached branch of splashtimer shifts it.
     */
    public static String lastinsertedDate;
    Thread thread;
    RequestQueue requestQueue;
    /**
     * Start index for the play loop; set to 1 when a pass stops on a false loopbreak.
     */
    int speedindex = 0;
    boolean loopbreak = true ;
    /**
     * Last drawn position and the start of the next red segment; 0.0/0.0 until the first fix seeds
     * it.
     */
    double prvlatitude = 0.0;
    double prvlongitude = 0.0;
    /**
     * The only marker loaddata keeps; it is removed before a new one is added, so one marker
     * follows the vehicle.
     */
    Marker currentMarker = null;
    /**
     * Number of poll ticks so far; it stays 0 until the first tick, which lets loaddata recognise
     * answers that arrive before any tick.
     */
    int pollCount =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options_livemap);

        session = new SessionManager(OptionsLivemap.this);
        gps = new GPSTracker(this);
        // Clearing the stored response makes splashtimer take its POST branch on first use.
        session.setLiveMapResp("");
        initilizeMap();

        points = new ArrayList<LatLng>();
        speedlist = new ArrayList<Integer>();

        tubeSpeedometer = findViewById(R.id.tubeSpeedometer);
        seekBar = findViewById(R.id.seekBar);
        ok = findViewById(R.id.ok);
        textSpeed = findViewById(R.id.textSpeed);

        strdate = new Utils(this).getDate();

        btnplay = findViewById(R.id.idplay);
        btnpause = findViewById(R.id.idpause);

        // The first request goes out right away instead of waiting for the first one-second tick.
        loaddata(ApiUtils.LIVEROUTE + session.getVehicleNo());

        Log.e("vehclenogg",ApiUtils.LIVEROUTE + session.getVehicleNo());

        // Polls the live route once a second
        thread = new Thread() {
            @Override
            public void run() {
                try {
                    // Interrupting the thread in onDestroy either ends this loop or wakes sleep
                    // with InterruptedException, which the empty catch turns into a return from
                    // run.
                    while (!thread.isInterrupted()) {
                        Thread.sleep(1000);
                        // Volley and the map are used from the UI thread, so each tick posts its
                        // work there. Requests are not awaited, so a slow answer can overlap later
                        // ones.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pollCount = pollCount+1;
                                Log.e("DDDDDDDD","------>"+pollCount);
                                loaddata(ApiUtils.LIVEROUTE + session.getVehicleNo());
                                Log.e("vehclenogg",ApiUtils.LIVEROUTE + session.getVehicleNo());
                            }
                        });
                    }
                } catch (InterruptedException e) {
                }
            }
        };

        thread.start();

        btnplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loopbreak = true;
                btnpause.setVisibility(View.VISIBLE);
                btnplay.setVisibility(View.GONE);
                // For each remaining speed entry, while loopbreak is true, the speedometer moves
                // to the seek bar value rather than the stored speed, and the full path is
                // redrawn. A false loopbreak sets speedindex to 1 and ends the pass.
                for (int i = speedindex; i < speedlist.size(); i++) {
                    if (loopbreak) {
                        tubeSpeedometer.speedTo(seekBar.getProgress());
                        Log.e("Progrress", "--->" + seekBar.getProgress());
                        redrawLine();
                    } else {
                        speedindex = 1;
                        break;
                    }
                }
            }
        });

        btnpause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes the next play pass stop and swaps the buttons back.
                loopbreak = false;
                btnpause.setVisibility(View.GONE);
                btnplay.setVisibility(View.VISIBLE);
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
                // Echoes the seek bar value as a locale-formatted integer; for example, progress
                // 42 shows "42".
                textSpeed.setText(String.format(Locale.getDefault(), "%d",  progress));
            }

            @Override
            public void onStartTrackingTouch(final SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {
            }
        });


    }

    @SuppressWarnings("deprecation")
    private void initilizeMap() {
        if (googleMap == null) {
            ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map))
                    .getMapAsync(this);
        }
    }


    /**
     * Works in two phases keyed on the response stored in the session. With none stored, it posts
     * a livetracking request, and loaddata_Vehiclelist stores the answer. With one stored, it
     * shifts strdate into lastinsertedDate, takes a fresh date and appends the stored response's
     * first fix to points and speedlist. Parsing or map errors inside the try are printed and skip
     * the append.
     */
    void splashtimer() {

        liveMapresp = session.getLiveMapresp();


        if (liveMapresp .equals("")) {

            Map<String, String> params = new HashMap<String, String>();
            params.put("action", "livetracking");
            params.put("terminalId", session.getGMEINo());
            params.put("date",strdate);
            params.put("lastdate","");

            loaddata_Vehiclelist(ApiUtils.BASEURL, params);
        } else {
            lastinsertedDate = strdate;

            strdate = new Utils(this).getDate();

            Log.e("lastinsertedDate--", ">" + lastinsertedDate);
            Log.e("lstedstinsertedDate--", ">" + strdate);

            String liveMapresp = session.getLiveMapresp();
            LiveMapPojo[] livePojo= new GsonBuilder().create().fromJson(liveMapresp, LiveMapPojo[].class);

            // Only the first element of the array is used; an empty array adds nothing.
            if (livePojo.length > 0) {
                try{
                    double latitude = Double.parseDouble(livePojo[0].getLatitude());
                    double longitude  = Double.parseDouble(livePojo[0].getLongitude());
                    int speed = Integer.parseInt(livePojo[0].getSpeed());
                    Log.e("latitudegg", "---->" + latitude);
                    Log.e("longitudegg", "---->" + longitude);
                    Log.e("speedgg", "---->" + speed);
                    textSpeed.setText(String.format(Locale.getDefault(), "%d",  speed));

                    LatLng latLng = new LatLng(latitude, longitude);
                    googleMap.getUiSettings().setScrollGesturesEnabled(true);
                    googleMap.getUiSettings().setZoomControlsEnabled(true);

                    points.add(latLng);
                    speedlist.add(speed);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }



    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

    }

    @Override
    protected void onDestroy() {
        // Ends the polling thread; stop() halts the shared queue's dispatchers so queued polls are
        // not sent after the screen closes.
        thread.interrupt();
        if (requestQueue != null)
            requestQueue.stop();
        super.onDestroy();
    }

    /**
     * Clears every marker and line, including the red segments from loaddata. It then draws one
     * blue geodesic polyline through all points in order and a marker at the last point. Expects
     * points to be non-empty, since latLng is otherwise left null.
     */
    private void redrawLine() {


        googleMap.clear();  //clears all Markers and Polylines

        PolylineOptions options = new PolylineOptions().width(5).color(Color.BLUE).geodesic(true);
        LatLng latLng = null;
        for (int i = 0; i < points.size(); i++) {
            latLng = points.get(i);
            options.add(latLng);
        }
        addMarker(latLng);
        line = googleMap.addPolyline(options); //add Polyline
    }


     /**
      * moveCamera centres on the point at once, and the animation then zooms to level 17; the
      * minimum zoom preference is set to 8.
      */
     void addMarker(LatLng latLng) {

        googleMap.addMarker(new MarkerOptions().position(latLng).title("").draggable(true));
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
        googleMap.setMinZoomPreference(8.0f);
    }


    /**
     * POSTs params as form fields. A non-cancelable progress dialog blocks the screen until either
     * listener dismisses it.
     */
    private void loaddata_Vehiclelist(String url, final Map<String, String> params) {
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setCancelable(false);
        progress.setMessage("Loading ...");
        progress.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progress.dismiss();

                        Log.e("MMMtlivemap", response);
                        // Storing the raw answer switches splashtimer to its cached branch on the
                        // next call.
                        session.setLiveMapResp(response);

                        // Only the first element is shown and recorded; its Latitude, Longitude
                        // and Speed strings are parsed here outside any try.
                        LiveMapPojo[] livePojo = new GsonBuilder().create().fromJson(response, LiveMapPojo[].class);
                        if (livePojo.length > 0) {

                            double latitude = Double.parseDouble(livePojo[0].getLatitude());
                            double longitude = Double.parseDouble(livePojo[0].getLongitude());
                            int speed = Integer.parseInt(livePojo[0].getSpeed());

                            Log.e("latitudegg", "---->" + latitude);
                            Log.e("longitudegg", "---->" + longitude);
                            Log.e("speedgg", "---->" + speed);

                            textSpeed.setText(String.format(Locale.getDefault(), "%d", speed));

                            LatLng latLng = new LatLng(latitude, longitude);
                            // The map may not be ready yet; the point is still recorded below
                            // either way.
                            if (googleMap != null) {
                                googleMap.addMarker(new MarkerOptions().position(latLng).title("").draggable(true));
                                googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 17));
                                googleMap.setMinZoomPreference(8.0f);
                                googleMap.setMaxZoomPreference(17);
                            }

                            points.add(latLng);
                            speedlist.add(speed);

                        }

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        //displaying the error in toast if occurrs
                        progress.dismiss();
                        Toast.makeText(OptionsLivemap.this, "No Internet Connection", Toast.LENGTH_LONG).show();

                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Log.e("sendvaluep", params.toString());
                //returning parameters
                return params;
            }
        };
        // 60-second timeout per attempt, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // One queue is created lazily and shared by both loaders.
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(this);
        //adding the string request to request queue
        requestQueue.add(stringRequest);

    }


    /**
     * GETs the live route; each array element is one fix with Latitude, Longitude and Speed. For
     * every element, a red segment joins the previous position to the new one, the marker moves
     * there, and the new position then becomes the previous one. For example, fixes A then B give
     * the segments prev–A and A–B.
     */
    private void loaddata(String url) {



        final StringRequest loadRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e("responseee", response);

                try {
                    // A non-array answer or a missing field throws JSONException, which is caught
                    // below; fixes already handled stay drawn and recorded, and the rest of the
                    // array is dropped.
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject myObj = jsonArray.getJSONObject(i);

                        double latitude = myObj.getDouble("Latitude");
                        double longitude = myObj.getDouble("Longitude");

                        Log.e("LATITUDEupdate" , "----->" +latitude);
                        Log.e("Longitudeupdate" , "----->" +longitude);

                        // While no tick has run yet, the previous point is seeded with this fix,
                        // so the first segment has zero length instead of starting at 0.0/0.0.
                        if (pollCount==0)
                        {
                            prvlatitude = latitude;
                            prvlongitude = longitude;

                            Log.e("PRVLoNGITUDE",""+prvlatitude);
                            Log.e("PRVLoNGITUDE",""+prvlongitude);
                        }

                        Log.e("LATITUDEEE",""+latitude);
                        Log.e("LoNGITUDE",""+longitude);

                        Log.e("PRVLoNGITUDE",""+prvlatitude);
                        Log.e("PRVLoNGITUDE",""+prvlongitude);

                        LatLng prelatLng = new LatLng(prvlatitude, prvlongitude);
                        LatLng newlatLng = new LatLng(latitude, longitude);


                        // The map may not be ready yet for the first answers.
                        if (googleMap != null) {
                            if(currentMarker != null){
                                currentMarker.remove();
                            }

                            currentMarker = googleMap.addMarker(new MarkerOptions()
                                    .position(newlatLng)
                                    .title("JLN"));

                            // Each fix re-centres the camera at zoom 15, while the other drawing
                            // paths use 17.
                            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(newlatLng, 15f));



                            googleMap.addPolyline(new PolylineOptions().add(prelatLng, newlatLng)
                                    .width(5)
                                    .color(Color.RED));
                        }

                        // Shifted only after drawing, so the next element or the next poll
                        // continues the line from here.
                        prvlatitude = latitude;
                        prvlongitude = longitude;
                        points.add(newlatLng);
                        speedlist.add(myObj.getInt("Speed"));

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }



            }
        },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(OptionsLivemap.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
        ) {

            @Override
            protected Map<String, String> getParams() {

                return getParams();
            }

        };

        loadRequest.setRetryPolicy(new DefaultRetryPolicy(
                60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(this);
        // Caching is off, so each one-second poll reaches the server rather than returning a
        // stored answer.
        loadRequest.setShouldCache(false);
        requestQueue.add(loadRequest);

    }



}
