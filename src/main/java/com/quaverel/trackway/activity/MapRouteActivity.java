/*
 * Playback mode reads the report array from the stored "jsonview.json" file and sorts it by start
 * time. A Handler chain started by the play button then calls DrawPoly once per tick: the first
 * point creates CurrentMarker, and each later one animates it there and adds a path segment. Live
 * mode starts a location service and keeps only the first fix its broadcast delivers, as the start
 * point for navigation to the vehicle. Refresh re-fetches the vehicle list and swaps in the entry
 * with the same vehicle number. INDEX, isplayorpause, playbackDelay, CurrentMarker, zoom and
 * googleMap are shared by these callbacks on the main thread.
 */
package com.quaverel.trackway.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.branotor.basicusage.jasonhelper.StorageJsonHelper;
import com.branotor.basicusage.location.LocationHelper;
import com.branotor.basicusage.location.LocationHelperData;
import com.branotor.basicusage.location.LocationUtils;
import com.branotor.basicusage.restrequest.RestRequest;
import com.branotor.basicusage.restrequest.TaskResult;
import com.branotor.basicusage.utils.APPUtils;
import com.branotor.basicusage.validator.ValidateField;
import com.quaverel.trackway.MyApplication;
import com.quaverel.trackway.R;
import com.quaverel.trackway.apihelper.ApiHelperUtils;
import com.quaverel.trackway.database.SessionManager;
import com.quaverel.trackway.database.newdatabase.dbpojos.VehicleListPojo;
import com.quaverel.trackway.icons.MarkerIconsUtils;
import com.quaverel.trackway.pojo.vehiclelistpojo.ReportPojo;
import com.quaverel.trackway.utils.IntentHelper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;

/**
 * Shows one vehicle on a map in one of two modes. When WHERETOGO is MAPS, it is in live mode: it
 * shows the vehicle's last known position and offers refresh and navigation. Any other value means
 * playback mode, which replays stored report points in start-time order as a moving marker that
 * draws a path.
 */
public class MapRouteActivity  extends AppCompatActivity implements OnMapReadyCallback {


    /**
     * Playback step delay in seconds before halving. The tick delay is (playbackDelay / 2) * 1000 ms
     * with integer division, so the default of 5 gives 2000 ms.
     */
    private int playbackDelay = 5;
    /**
     * Index of the next report point to draw. Only DrawPoly advances it, and only once the map is
     * ready. It is never reset, so once it equals reportPojos.length a later play press posts a
     * tick that draws nothing.
     */
    private int INDEX = 0;
    /**
     * Chooses which animated icon animate() shows next and is flipped on every call. It starts
     * true, so the first call plays pause-to-play.
     */
    private boolean play = true;
    /**
     * True while playback runs. The tick reposts itself only while this is true, so clearing it
     * stops the chain after the pending tick.
     */
    private boolean isplayorpause = false;

    private VehicleListPojo vehicleListPojo;
    /**
     * Left null in live mode. The play controls that use it are hidden in that mode.
     */
    private ReportPojo[] reportPojos;

    private GoogleMap googleMap;
    private Runnable runnable;
    private Handler handler;

    private ImageView play_pause;
    /**
     * The moving playback marker, created for the first point. animateMarkerNew does nothing while
     * it is null.
     */
    private Marker CurrentMarker;
    private BitmapDescriptor bitmapDescriptor;

    private AnimatedVectorDrawable playtopause,pausetoplay;
    /**
     * Follows the user's camera moves through onCameraMove, so the camera moves during playback
     * keep the zoom the user chose.
     */
    private float zoom = 15.0f;

    /**
     * Device position from the first broadcast. It stays null until then, and the navigation
     * button only shows a toast while it is null.
     */
    private Location currentlocation;
    private IntentFilter intentFilter;
    /**
     * Stays 0 when the intent has no extras, and so selects playback mode unless it equals
     * IntentHelper.MAPS.
     */
    private int fromwhere = 0;
    /**
     * Registered in onResume with the LocationHelper.str_receiver filter. Broadcasts without
     * extras or without a "location" parcel are ignored.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getExtras() != null) {
                Location location = intent.getExtras().getParcelable("location");
                if (location != null) {
                    Log.e("location", "location: " + location);
                    currentlocation = location;

                    // One fix is enough as the navigation start point. This also unregisters the
                    // receiver, which is why onDestroy tolerates the failed unregister.
                    stopLocation();
                }
            }
        }
    };


    /**
     * Order matches the dialog's switch: 0 normal, 1 satellite, 2 terrain, 3 hybrid.
     */
    private static final CharSequence[] MAP_TYPE_ITEMS =
            {"Road Map", "Satellite", "Terrain", "Hybrid"};

    /**
     * Gives the point at a fraction of the way from a to b: 0 returns a and 1 returns b.
     */
    private interface LatLngInterpolatorNew {
        LatLng interpolate(float fraction, LatLng a, LatLng b);

        class LinearFixed implements LatLngInterpolatorNew {
            @Override
            public LatLng interpolate(float fraction, LatLng a, LatLng b) {
                double lat = (b.latitude - a.latitude) * fraction + a.latitude;
                double lngDelta = b.longitude - a.longitude;

                // Takes the short way across the 180° meridian. For a at 179 and b at -179, the
                // delta is -358, and -358 - (-1 × 360) gives 2, so the marker moves 2° east rather
                // than 358° west.
                if (Math.abs(lngDelta) > 180) {
                    lngDelta -= Math.signum(lngDelta) * 360;
                }
                double lng = lngDelta * fraction + a.longitude;
                return new LatLng(lat, lng);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_route);


        // The same icon serves the static vehicle marker and the moving playback marker.
        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.bus_icon);

        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            vehicleListPojo = (VehicleListPojo) bundle.getSerializable("vehicleListPojo");
            // getInt returns 0 when the key is absent.
            fromwhere = getIntent().getExtras().getInt(IntentHelper.WHERETOGO);
        }


        if (fromwhere != IntentHelper.MAPS) {
            Gson gson = new GsonBuilder().create();
            reportPojos = gson.fromJson(StorageJsonHelper.read(getApplicationContext(), "jsonview.json"), ReportPojo[].class);
            // A missing or empty file gives nothing to play.
            if (reportPojos == null)
                reportPojos = new ReportPojo[0];

            Arrays.sort(reportPojos, new Comparator<ReportPojo>() {
                @Override
                public int compare(ReportPojo t1, ReportPojo t2) {
                    // Entries with a missing or unparsable start time come after the others.
                    Date t1Date = APPUtils.StringtoDate(t1.getStartTime(), "yyyy-MM-dd'T'HH:mm:ss");
                    Date t2Date = APPUtils.StringtoDate(t2.getStartTime(), "yyyy-MM-dd'T'HH:mm:ss");

                    // Boolean.compare(true, false) is 1. So a null t1 against a dated t2 returns 1
                    // and t1 moves later, and two nulls compare equal.
                    if (t1Date == null || t2Date == null)
                        return Boolean.compare(t1Date == null, t2Date == null);

                    return t1Date.compareTo(t2Date);
                }
            });
        } else {
            // Only the service starts here. The receiver is registered in onResume, which runs
            // after onCreate, so intentFilter is already set by then.
            startLocation();

        }


        play_pause = findViewById(R.id.play_pause);
        LinearLayout play_stop = findViewById(R.id.lay_play_pause);
        LinearLayout refresh = findViewById(R.id.lay_refresh);
        LinearLayout location = findViewById(R.id.lay_location);
        SeekBar seekBar = findViewById(R.id.seek_bar);


        if (fromwhere == IntentHelper.MAPS) {
            play_pause.setVisibility(View.GONE);
            play_stop.setVisibility(View.GONE);
            seekBar.setVisibility(View.GONE);
            refresh.setVisibility(View.VISIBLE);
            location.setVisibility(View.VISIBLE);
        } else {
            refresh.setVisibility(View.GONE);
            location.setVisibility(View.GONE);
            seekBar.setVisibility(View.VISIBLE);
        }

        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RefreshData();
            }
        });

        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both vehicle coordinates must pass validatorDouble and a device fix must exist
                // before a route can be built.
                if (vehicleListPojo != null && ValidateField.validatorDouble(vehicleListPojo.getLatitude()) && ValidateField.validatorDouble(vehicleListPojo.getLongitude())
                        && currentlocation != null) {
                    try {
                        // A maps URL with saddr as the device position and daddr as the vehicle
                        // position. If no installed app handles ACTION_VIEW for it, the toast
                        // below is shown.
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                                Uri.parse("http://maps.google.com/maps?saddr=" + currentlocation.getLatitude() + "," + currentlocation.getLongitude() + "&daddr=" + vehicleListPojo.getLatitude() + "," + vehicleListPojo.getLongitude()));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        APPUtils.ToastShow("There is No Navigation Application In Device");
                    }
                } else {
                    APPUtils.ToastShow("No Location Available At The Movement");
                }
            }
        });

        final ImageView back_button = findViewById(R.id.back_button);
        final ImageView map_type = findViewById(R.id.map_type);

        // AnimatedVectorDrawable needs API 21. Below that these stay null, and every animate()
        // call is guarded by the same check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            playtopause = (AnimatedVectorDrawable) getDrawable(R.drawable.play_to_pause_animation);
            pausetoplay = (AnimatedVectorDrawable) getDrawable(R.drawable.pause_to_play_animation);
        }

        // Set before the listener is attached, so playbackDelay stays 5 here and is not turned into
        // 9 - 5.
        seekBar.setProgress(playbackDelay);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // The slider runs the other way from the delay. Progress 0 gives playbackDelay = 9, a
                // 4000 ms step. Progress 8 or 9 gives playbackDelay of 1 or 0, a 0 ms step.
                playbackDelay = 9 - progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Shows the play icon at start and leaves play false, so the first press runs
        // play-to-pause.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            animate();


        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        map_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMapTypeSelectorDialog();
            }
        });

        play_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    animate();

                // A press while running only clears the flag: the tick already posted still draws
                // one more point and then stops reposting. A press while stopped starts a fresh
                // chain from the current INDEX.
                if (isplayorpause) {
                    isplayorpause = false;

                } else {
                    isplayorpause = true;
                    PlayButton();
                }

            }
        });


        initilizeMap();
    }

    /**
     * Must not run below API 21, because both drawables are null there.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void animate() {

        AnimatedVectorDrawable avd = play ? pausetoplay : playtopause;
        play_pause.setImageDrawable(avd);
        avd.start();
        play = !play;
    }

    /**
     * googleMap stays null until onMapReady arrives. DrawPoly, animateMarkerNew and the map type
     * dialog all check for that.
     */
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

        this.googleMap.getUiSettings().setZoomControlsEnabled(true);
        this.googleMap.getUiSettings().setZoomGesturesEnabled(true);
        this.googleMap.getUiSettings().setCompassEnabled(true);

        // In both modes a fixed marker is placed at the vehicle's stored position, but only when
        // both coordinates parse as doubles.
        if (vehicleListPojo != null && ValidateField.validatorDouble(vehicleListPojo.getLatitude()) && ValidateField.validatorDouble(vehicleListPojo.getLongitude())) {

            LatLng loc = new LatLng(Double.parseDouble(vehicleListPojo.getLatitude()), Double.parseDouble(vehicleListPojo.getLongitude()));
            MarkerOptions marker = new MarkerOptions();
            marker.position(loc);
            marker.icon(bitmapDescriptor);
            googleMap.addMarker(marker);
            CameraPosition cameraPosition = new com.google.android.gms.maps.model.CameraPosition.Builder().target(loc).zoom(15.5f).build();
            googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(cameraPosition));
        }

        // Copies every camera change into zoom, including moves made by the playback animation.
        this.googleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {

            @Override
            public void onCameraMove() {
                CameraPosition cameraPosition = googleMap.getCameraPosition();
                zoom = cameraPosition.zoom;
            }
        });

    }

    /**
     * Each press while stopped creates a new Handler and Runnable, after removing a tick still
     * pending from the last press, so one chain runs. onDestroy removes it. The chain ends once
     * INDEX reaches the end of reportPojos.
     */
    private void PlayButton() {

        if (handler != null)
            handler.removeCallbacks(runnable);
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {


                // Ends the chain without reposting once every point has been drawn.
                if (INDEX < reportPojos.length) {
                    DrawPoly(reportPojos[INDEX]);
                    // Integer division sets the step. playbackDelay 3 gives 3 / 2 = 1, a 1000 ms
                    // step, and 7 gives 3000 ms.
                    if (isplayorpause)
                        handler.postDelayed(this, (playbackDelay / 2) * 1000);
                }
            }
        };
        // The first point also waits one full step after the press.
        handler.postDelayed(runnable, (playbackDelay / 2) * 1000);
    }


    /**
     * Without a ready map nothing is drawn and INDEX stays put, so the next tick retries the same
     * point.
     */
    private void DrawPoly(ReportPojo reportPojo) {

        if (googleMap != null) {

            LatLng latLng = new LatLng(reportPojo.getLatitude(), reportPojo.getLongitude());
            // The first point only places the marker. Every later point animates from wherever the
            // marker currently is.
            if (INDEX == 0) {
                if (CurrentMarker == null) {
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(latLng);
                    markerOptions.icon(bitmapDescriptor);
                    CurrentMarker = googleMap.addMarker(markerOptions);
                }
            } else {

                try {
                    Location destinationLocation = new Location(LocationManager.GPS_PROVIDER);

                    destinationLocation.setLatitude(latLng.latitude);
                    destinationLocation.setLongitude(latLng.longitude);

                    animateMarkerNew(destinationLocation);
                } catch (java.lang.IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            // Counts the point as done even when animateMarkerNew skipped it for a missing marker.
            INDEX++;
        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes the pending tick so the chain cannot touch the map after the activity is gone.
        if (handler != null)
            handler.removeCallbacks(runnable);

        if (broadcastReceiver != null && fromwhere == IntentHelper.MAPS) {
            // Closed before the first location: the service is still running.
            LocationUtils.StopService(getApplicationContext(), new Intent(getApplicationContext(), LocationHelper.class));
            try {
                unregisterReceiver(broadcastReceiver);
            } catch (IllegalArgumentException e) {
                // already unregistered after a location was received
            }
        }
    }


    /**
     * Runs a 50 ms linear animation from the marker's position to the destination. Each update
     * moves the marker, recentres the camera at the current zoom, turns the marker toward the
     * destination and adds a blue start-to-end segment of width 5.
     */
    private void animateMarkerNew(final Location destination) {

        if (googleMap != null && CurrentMarker != null) {
            if (destination != null) {

                // Read once before the animation starts, so every frame interpolates from the same
                // start and uses the same bearing.
                final LatLng startPosition = CurrentMarker.getPosition();
                final LatLng endPosition = new LatLng(destination.getLatitude(), destination.getLongitude());
                final LatLngInterpolatorNew latLngInterpolator = new LatLngInterpolatorNew.LinearFixed();
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1); // Used for 0 - 1 interpolation
                valueAnimator.setDuration(50); // milliseconds
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        try {

                            float v = animation.getAnimatedFraction();
                            LatLng newPosition = latLngInterpolator.interpolate(v, startPosition, endPosition);
                            CurrentMarker.setPosition(newPosition);
                            CameraPosition cameraPosition = new com.google.android.gms.maps.model.CameraPosition
                                    .Builder().target(newPosition)
                                    .zoom(zoom).build();
                            googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(cameraPosition));

                            CurrentMarker
                                    .setRotation(MarkerIconsUtils.bearingBetweenLocations(startPosition, new LatLng(destination.getLatitude(), destination.getLongitude())));


                            googleMap.addPolyline(new PolylineOptions().width(5).color(Color.BLUE).add(startPosition, endPosition));

                        } catch (Exception ex) {
                        }

                    }
                });


                valueAnimator.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);


                    }
                });
                valueAnimator.start();

            }
        }

    }


    private void showMapTypeSelectorDialog() {
        // Nothing to choose for until the map has loaded.
        if (googleMap == null)
            return;
        // Prepare the dialog by setting up a Builder.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Map Type");

        // Find the current map type to pre-check the item representing the current state.
        int checkItem = googleMap.getMapType() - 1;

        // Add an OnClickListener to the dialog, so that the selection will be handled.
        builder.setSingleChoiceItems(
                MAP_TYPE_ITEMS,
                checkItem,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {

                        // Perform an action depending on which item was selected.
                        switch (item) {
                            case 1:
                                googleMap.setMapType(com.google.android.gms.maps.GoogleMap.MAP_TYPE_SATELLITE);
                                break;
                            case 2:
                                googleMap.setMapType(com.google.android.gms.maps.GoogleMap.MAP_TYPE_TERRAIN);
                                break;
                            case 3:
                                googleMap.setMapType(com.google.android.gms.maps.GoogleMap.MAP_TYPE_HYBRID);
                                break;
                            // Covers item 0, "Road Map".
                            default:
                                googleMap.setMapType(com.google.android.gms.maps.GoogleMap.MAP_TYPE_NORMAL);
                        }
                        dialog.dismiss();
                    }
                }
        );
        AlertDialog alert = builder.create();
        alert.setCanceledOnTouchOutside(true);
        alert.show();
    }


    /**
     * Asks the service for updates every 100 ms with an empty notification text, passing the
     * settings as the "location_data" extra.
     */
    private void startLocation() {
        intentFilter = new IntentFilter(LocationHelper.str_receiver);

        LocationHelperData locationHelperData = new LocationHelperData();
        locationHelperData.setFastestInterval(100);
        locationHelperData.setInterval(100);
        locationHelperData.setNotificationMessage(""); // Notification Message
        locationHelperData.setNotificationTitle(""); // Notification Title
        locationHelperData.setIcon(R.mipmap.ic_launcher);
        Intent intent = new Intent(getApplicationContext(), LocationHelper.class);
        intent.putExtra("location_data", locationHelperData);
        LocationUtils.StartService(getApplicationContext(), intent);
    }

    /**
     * Called from the receiver after the first fix. It unregisters before stopping the service.
     */
    private void stopLocation() {

        unregisterReceiver(broadcastReceiver);
        LocationUtils.StopService(getApplicationContext(), new Intent(getApplicationContext(), LocationHelper.class));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume in live mode. Playback mode never registers the receiver.
        if (fromwhere == IntentHelper.MAPS)
            registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * On success, a non-empty list records the update time, replaces the app-wide vehicle list and
     * swaps vehicleListPojo for the entry with the same vehicle number. With duplicate numbers the
     * last one wins. The navigation button then uses the new coordinates.
     */
    private void RefreshData() {

        ApiHelperUtils.RefreshVehiclelist(getApplicationContext(), new RestRequest.OnTaskCompleteListener() {
            @Override
            public void onComplete(TaskResult result) {
                if (result.code == TaskResult.CODE_SUCCESS) {
                    APPUtils.ToastShow("Data Updated");
                    Gson gson = new GsonBuilder().create();
                    VehicleListPojo[] vehicleListPojos = gson.fromJson(result.getResultData().toString(), VehicleListPojo[].class);
                    // An empty array leaves the stored list, the update time and vehicleListPojo
                    // as they were.
                    if (vehicleListPojos.length > 0) {
                        new SessionManager(getApplicationContext()).setLastUpdate(getCurrentTime());
                        MyApplication.getInstance().setVehiclelist(Arrays.asList(vehicleListPojos));
                        for (VehicleListPojo vehicleListPojo1 : vehicleListPojos) {
                            if (vehicleListPojo1.getVehicleNo() != null && vehicleListPojo.getVehicleNo() != null) {
                                if (vehicleListPojo1.getVehicleNo().equals(vehicleListPojo.getVehicleNo()))
                                    vehicleListPojo = vehicleListPojo1;
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * Formats the device's current time in its default time zone as stored by
     * SessionManager.setLastUpdate.
     */
    @SuppressLint("SimpleDateFormat")
    private String getCurrentTime() {
        SimpleDateFormat service_date_format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar now = Calendar.getInstance();
        return service_date_format.format(now.getTime());
    }

}
