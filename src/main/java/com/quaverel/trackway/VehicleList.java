/*
 * Shows the tracked vehicles in a scrolling list inside the drawer shell. A toolbar search filters
 * the list by vehicle number, and both pull-to-refresh and a refresh button reload the list from
 * the server. A pie chart of fixed values is switched on and off. The list starts as the one held
 * by MyApplication; a successful refresh saves the raw JSON and a timestamp, then replaces both
 * that shared list and the local field. The adapter is rebuilt whenever the list changes, and the
 * search filter always works from the local field, so it sees the latest refresh.
 */
package com.quaverel.trackway;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.branotor.basicusage.jasonhelper.StorageJsonHelper;
import com.branotor.basicusage.restrequest.RestRequest;
import com.branotor.basicusage.restrequest.TaskResult;
import com.branotor.basicusage.utils.APPUtils;
import com.quaverel.trackway.activity.DrawerActivity;
import com.quaverel.trackway.adaptor.VehicleListAdaptor;
import com.quaverel.trackway.apihelper.ApiHelperUtils;
import com.quaverel.trackway.database.SessionManager;
import com.quaverel.trackway.database.newdatabase.dbpojos.VehicleListPojo;
import com.quaverel.trackway.other.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as its own listener for pie-slice selection and for the chart switch, so those callbacks
 * are the methods at the end of the class.
 */
public class VehicleList extends DrawerActivity implements OnChartValueSelectedListener, CompoundButton.OnCheckedChangeListener {
    PieChart pieChart;
    private RecyclerView recyclerView;
    TextView refreshtime, refresh, tvfilter, tvshort;
    public static String vehiclenumber;
    SwitchCompat pieswitch;
    SwipeRefreshLayout swiplayout;
    /**
     * Flips between 0 and 1 on each tap of tvshort, which shows a toast for the new state; starts
     * at 0.
     */
    int SHORTING = 0;
    RelativeLayout lineartransparentlayout;
    LinearLayout tool_inside, refreshcloselayout;

    /**
     * Null until the list is first shown. It is created in loaddata_Vehiclelist and again after
     * each non-empty refresh, and the search filter does nothing while it is null.
     */
    private VehicleListAdaptor cAdapter;
    private Context context;
    /**
     * Shared source for the adapter and the search filter; after a successful refresh it becomes a
     * fixed-size list from Arrays.asList.
     */
    List<VehicleListPojo> list;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so whatever it sets is in place before DrawerActivity
        // inflates any view.
        new Utils(this).setcolortheme();
        // Must yield a non-null list, because loaddata_Vehiclelist calls list.size() on it without
        // a null check.
        list = MyApplication.getInstance().getVehiclelist();
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
        tool_inside = toolbar.findViewById(R.id.tool_inside);
        init("Vehicle List");
        FrameLayout frameLayout = findViewById(R.id.content_frame);
        // The screen's own layout goes into the content frame found above, so the lookups below
        // find their views only after this inflate.
        getLayoutInflater().inflate(R.layout.activity_vehicle_list, frameLayout);
        context = VehicleList.this;
        pieChart = findViewById(R.id.piechart);
        recyclerView = findViewById(R.id.rv_test);
        refreshtime = findViewById(R.id.text);
        refresh = findViewById(R.id.refresh);
        swiplayout = findViewById(R.id.idautorefreshlayout);
        tvfilter = findViewById(R.id.idfilter);
        tvshort = findViewById(R.id.idshort);
        lineartransparentlayout = findViewById(R.id.transparentlayout);
        refreshcloselayout = findViewById(R.id.linearlayoutrefresh);


        pieswitch = findViewById(R.id.switchCompat);
        pieswitch.setOnCheckedChangeListener(VehicleList.this);
        // Shows the timestamp saved by the last successful refresh; RefreshVehiclelist updates
        // this label the same way.
        refreshtime.setText("Vehicle list updated at: " + new SessionManager(getApplicationContext()).getLastUpdate());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Attaches an adapter only when the cached list has items; an empty cache leaves the
        // RecyclerView without one until a refresh succeeds.
        loaddata_Vehiclelist();
        // Same fixed pair the switch redraws when turned on.
        drawpiechart(8.00f, 15.00f);


        // The filter label only shows the overlay; refreshcloselayout and the back key hide it
        // again.
        tvfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lineartransparentlayout.setVisibility(View.VISIBLE);
            }
        });

        tvshort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SHORTING == 0) {
                    SHORTING = 1;
                    Toast.makeText(context, "Shorting Enabled", Toast.LENGTH_SHORT).show();
                } else {
                    SHORTING = 0;
                    Toast.makeText(context, "Shorting Desabled", Toast.LENGTH_SHORT).show();
                }
            }
        });

        refreshcloselayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lineartransparentlayout.setVisibility(View.GONE);
            }
        });




        // Pull-to-refresh and the refresh label share one path; RefreshVehiclelist turns the
        // spinner on itself, so a tap on the label shows the same indicator.
        swiplayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                RefreshVehiclelist();
            }
        });

        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RefreshVehiclelist();

            }
        });


    }


    /**
     * Hides the filter overlay before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        lineartransparentlayout.setVisibility(View.GONE);
        super.onBackPressed();
    }

    /**
     * Current local time at second precision on a 24-hour clock; stored as the last-update time
     * after a refresh.
     */
    @SuppressLint("SimpleDateFormat")
    String getCurrentTime() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(cal.getTime());
    }


    /**
     * Builds the search field in the toolbar. The hint shows the vehicle count, so 12 cached
     * vehicles give "12 Vehicles", while an empty or null list gives "Search Vehicles".
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem myActionMenuItem = menu.findItem(R.id.action_search);

        // Get the SearchView and set the searchable configuration
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = null;
        if (myActionMenuItem != null) {
            searchView = (SearchView) myActionMenuItem.getActionView();
        }
        if (searchView != null && searchManager != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));


            // Reaches the text field by walking the SearchView's internal layout at fixed child
            // positions 0, 2, 1 and 0. Each cast assumes that exact nesting, so a different
            // SearchView layout throws a ClassCastException or a NullPointerException here.
            LinearLayout row1 = (LinearLayout) searchView.getChildAt(0);

            LinearLayout row2 = (LinearLayout) row1.getChildAt(2);

            LinearLayout row3 = (LinearLayout) row2.getChildAt(1);

            SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) row3.getChildAt(0);

            autoComplete.setHintTextColor(Color.WHITE);
            autoComplete.setTextColor(Color.WHITE);
            if (list != null && list.size() > 0) {
                autoComplete.setHint(list.size() + " Vehicles");
            } else {
                autoComplete.setHint("Search Vehicles");
            }


            // The magnifier icon is tinted to match the white text and hint.
            ImageView searchIcon = searchView.findViewById(R.id.search_button);
            searchIcon.setColorFilter(Color.WHITE);
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String query) {
                    if (TextUtils.isEmpty(query)) {
                        if (list != null && list.size() > 0) {
                            if (cAdapter != null) {
                                cAdapter.setFilter(list);
                            }

                        } else {
                            // With an empty list this attaches nothing, since loaddata_Vehiclelist
                            // needs at least one item.
                            loaddata_Vehiclelist();
                        }


                    } else if (cAdapter != null) {
                        query = query.toLowerCase();
                        List<VehicleListPojo> newlist = new ArrayList<>();

                        for (VehicleListPojo vehicleListPojo : list) {
                            String vno = vehicleListPojo.getVehicleNo().toLowerCase();
                            if (vno.toLowerCase().contains(query)) {
                                newlist.add(vehicleListPojo);
                            }
                        }
                        cAdapter.setFilter(newlist);
                    }

                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submission to the SearchView's default action;
                    // filtering has already happened as the text changed.
                    return false;
                }
            });

            // While the search field has focus, the rest of the toolbar content is hidden to give
            // it room. On leaving, the hint is rebuilt from the current list, which a refresh may
            // have changed since the menu was built.
            searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        tool_inside.setVisibility(View.GONE);
                    } else {
                        tool_inside.setVisibility(View.VISIBLE);
                        if (list != null && list.size() > 0) {
                            autoComplete.setHint(list.size() + " Vehicles");
                        } else {
                            autoComplete.setHint("Search Vehicles");
                        }
                    }
                }
            });
        }


        return true;
    }


    /**
     * Precondition: list is non-null. A new adapter wraps the list each time, and an empty list
     * leaves whatever adapter is already set.
     */
    private void loaddata_Vehiclelist() {
        if (list.size() > 0) {
            cAdapter = new VehicleListAdaptor(context, list);
            recyclerView.setAdapter(cAdapter);

        }

    }

    /**
     * Asks ApiHelperUtils for a fresh list and handles the answer in the callback, where the
     * spinner is turned off first for every result code. On success the JSON array is parsed. A
     * non-empty array is written to jsonview.json, the current time is saved and shown, and the
     * array replaces both the MyApplication list and the local one before a new adapter is set. An
     * empty array only shows a toast and keeps the old list. CODE_ERROR shows the server message,
     * and other codes do nothing more.
     */
    private void RefreshVehiclelist() {
        swiplayout.setRefreshing(true);

        ApiHelperUtils.RefreshVehiclelist(getApplicationContext(), new RestRequest.OnTaskCompleteListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onComplete(TaskResult result) {
                swiplayout.setRefreshing(false);
                if (result.code == TaskResult.CODE_SUCCESS) {
                    Gson gson = new GsonBuilder().create();
                    VehicleListPojo[] vehicleListPojo = gson.fromJson(result.getResultData().toString(), VehicleListPojo[].class);

                    if (vehicleListPojo.length > 0) {
                        StorageJsonHelper.create(getApplicationContext(), "jsonview.json", result.getResultData().toString());
                        // Saved before the next line reads it back, so the label shows this
                        // refresh's time.
                        new SessionManager(getApplicationContext()).setLastUpdate(getCurrentTime());
                        refreshtime.setText("Vehicle list updated at: " + new SessionManager(getApplicationContext()).getLastUpdate());
                        // The shared copy is what onCreate reads the next time this screen opens.
                        MyApplication.getInstance().setVehiclelist(Arrays.asList(vehicleListPojo));
                        list = Arrays.asList(vehicleListPojo);
                        cAdapter = new VehicleListAdaptor(context, list);
                        recyclerView.setAdapter(cAdapter);


                    } else {
                        Toast.makeText(context, "No Data Available", Toast.LENGTH_SHORT).show();
                    }

                } else if (result.code == TaskResult.CODE_ERROR) {
                    APPUtils.ToastShow(result.message);
                }
            }
        });




    }


    /**
     * unreachable is drawn as index 0, labelled "unreachable", and idle as index 1, labelled "Idel".
     * Labels pair with values by index, so the two lists must stay in the same order.
     */
    void drawpiechart(float unreachable, float idle) {
        ArrayList<Entry> yvalues = new ArrayList<Entry>();
        yvalues.add(new Entry(unreachable, 0));
        yvalues.add(new Entry(idle, 1));
        PieDataSet dataSet = new PieDataSet(yvalues, "Election Results");
        ArrayList<String> xVals = new ArrayList<String>();
        xVals.add("unreachable");
        xVals.add("Idel");
        PieData data = new PieData(xVals, dataSet);
        // PercentFormatter adds a percent sign to each slice's value label.
        data.setValueFormatter(new PercentFormatter());
        pieChart.setData(data);

        pieChart.setDescription("");    // Hide the description
        pieChart.setDrawHoleEnabled(true);
        // Hole and translucent ring share a 30 percent radius.
        pieChart.setTransparentCircleRadius(30f);
        pieChart.setHoleRadius(30f);
        pieChart.setCenterText("Vehicle Fiter");
        dataSet.setColors(ColorTemplate.VORDIPLOM_COLORS);
        data.setValueTextSize(13f);
        data.setValueTextColor(Color.DKGRAY);
        // Slice taps go to onValueSelected and onNothingSelected below, which only log.
        pieChart.setOnChartValueSelectedListener(this);
        // Each redraw, including every switch toggle, replays a 1400 ms animation on both axes.
        pieChart.animateXY(1400, 1400);
    }

    /**
     * Logs the tapped slice's value and index; a null entry is ignored.
     */
    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight highlight) {
        // log the selected value
        if (e == null)
            return;

        Log.i("VAL SELECTED",
                "Value: " + e.getVal() + ", xIndex: " + e.getXIndex()
                        + ", DataSet index: " + dataSetIndex);
    }

    @Override
    public void onNothingSelected() {
        Log.i("PieChart", "nothing selected");
    }

    /**
     * Exactly one branch runs. On gives 8 and 15, two slices of about 35 and 65 percent of the pie
     * (8/23 and 15/23). Off gives two zero values, leaving nothing to fill the pie.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            drawpiechart(8.00f, 15.00f);
        }
        if (!isChecked) {
            drawpiechart(0.00f, .00f);
        }

    }
}
