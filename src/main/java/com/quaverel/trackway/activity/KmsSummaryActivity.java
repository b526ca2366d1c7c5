/*
 * Shows a distance summary per vehicle as a list and as a horizontal bar chart, inside the drawer
 * and toolbar of the parent screen. Data comes from the MyApplication cache when available;
 * otherwise a GET request returns a JSON array, and each element is reduced to one KMSummryPojo
 * for a known vehicle. The result is saved to the cache and the session and then displayed. The
 * kmSummryPojos field is shared by the list adapter, the search filter and the chart adapter, and
 * each refresh replaces it. Swipe-to-refresh repeats the request, and the chart is rebuilt
 * whenever window focus changes.
 */
package com.quaverel.trackway.activity;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.GsonBuilder;
import com.quaverel.trackway.MyApplication;
import com.quaverel.trackway.R;
import com.quaverel.trackway.adaptor.KmsAdapter;
import com.quaverel.trackway.barchart.HorizontalListView;
import com.quaverel.trackway.database.ApiUtils;
import com.quaverel.trackway.database.SessionManager;
import com.quaverel.trackway.database.newdatabase.dbpojos.VehicleListPojo;
import com.quaverel.trackway.pojo.vehiclelistpojo.KMSummryPojo;
import com.quaverel.trackway.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KmsSummaryActivity extends DrawerActivity implements View.OnClickListener {
    FloatingActionButton backimg;
    /**
     * A separate field from the parent's context. The parent's copy is already set during
     * super.onCreate, so init still works before this one is assigned.
     */
    private Context context;
    private LinearLayoutManager layoutmanager;
    private KmsAdapter cAdapter;
    private RecyclerView recyclerView;
    SwipeRefreshLayout swiplayout;
    private LinearLayout lay;
    /**
     * The summaries currently shown. Each refresh starts this field on a new list, and an
     * unparseable response puts the cached list back.
     */
    List<KMSummryPojo> kmSummryPojos;
    LinearLayout tool_inside;
    HorizontalListView listview;
    CardView cv_VehiclesList;
    RequestQueue requestQueue;
    private static final String TAG = "KmsSummaryActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent inflates the drawer layout and calls init with its own title. init is then
        // called again below with "Kms".
        super.onCreate(savedInstanceState);

        kmSummryPojos = MyApplication.getInstance().getKmSummryPojos();
        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
        // This inner toolbar content is hidden while the search field has focus.
        tool_inside = toolbar.findViewById(R.id.tool_inside);
        init("Kms");
        FrameLayout frameLayout = findViewById(R.id.content_frame);
        // The screen's own layout goes into the parent's content_frame so the drawer and toolbar
        // stay around it. The views looked up below exist only after this inflate.
        getLayoutInflater().inflate(R.layout.activity_kms_summary, frameLayout);
        context = this;
        swiplayout = findViewById(R.id.swiplayoutkms);

        recyclerView = findViewById(R.id.rv_test);
        layoutmanager = new LinearLayoutManager(context);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutmanager);
        backimg = findViewById(R.id.backimg);
        backimg.setOnClickListener(this);

        lay = findViewById(R.id.linearlay);
        listview = findViewById(R.id.listview);

        swiplayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

               RefreshKMSlist();
            }
        });

        // Cached summaries are shown directly without a request; otherwise a refresh loads them
        // and fills the cache.
        if (MyApplication.getInstance().IsKMSAvailable()) {
            loaddata_list();
        }else {
            RefreshKMSlist();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        SearchView searchView = null;
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }
        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }

        // the search text field sits three layouts deep inside the SearchView
        LinearLayout linearLayout = (LinearLayout) searchView.getChildAt(0);
        // The child indices 2, 1 and 0 follow the support SearchView's internal view tree; if that
        // tree differs, these casts fail.
        LinearLayout linearLayout0 = (LinearLayout) linearLayout.getChildAt(2);
        LinearLayout linearLayout1 = (LinearLayout) linearLayout0.getChildAt(1);
        final SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) linearLayout1.getChildAt(0);
        autoComplete.setHintTextColor(Color.WHITE);
        autoComplete.setTextColor(Color.WHITE);
        // The hint shows the vehicle count when one is known, e.g. 12 vehicles gives "12
        // Vehicles".
        if (MyApplication.getInstance().getVehiclelist() != null && MyApplication.getInstance().getVehiclelist().size() > 0) {
            autoComplete.setHint("" + MyApplication.getInstance().getVehiclelist().size() + " Vehicles");

        } else {
            autoComplete.setHint("Search Vehicles");
        }
        ImageView searchButton = searchView.findViewById(R.id.search_button);
        searchButton.setColorFilter(Color.WHITE);

        // Filtering runs on every text change. Returning false from submit leaves submission to
        // the SearchView's default handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {

                // An empty query restores the full list on the existing adapter, or falls back to
                // loaddata_list when there is nothing to restore.
                if (TextUtils.isEmpty(newText)) {

                    if (kmSummryPojos != null && kmSummryPojos.size() > 0) {
                        if (cAdapter != null) {
                            cAdapter.setFilter(kmSummryPojos);
                        }

                    } else {
                        loaddata_list();
                    }

                } else {
                    // The match is a case-insensitive substring test on the vehicle number, e.g.
                    // the query "ab1" matches "XAB12". Entries without a vehicle are never
                    // matched.
                    String query = newText.toLowerCase();
                    List<KMSummryPojo> matchfilter = new ArrayList<>();
                    for (KMSummryPojo kmSummryPojo : kmSummryPojos) {
                        if (kmSummryPojo.getVehicleListPojo() != null) {
                            String vehicleNo = kmSummryPojo.getVehicleListPojo().getVehicleNo().toLowerCase();

                            if (vehicleNo.contains(query)) {
                                matchfilter.add(kmSummryPojo);
                            }
                        }

                    }

                    // The filter is only applied once an adapter exists, which requires that at
                    // least one entry has been loaded.
                    if (cAdapter != null) {
                        cAdapter.setFilter(matchfilter);
                    }
                }

                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {

                return false;
            }


        });


        // hide the toolbar content while the search field has focus
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // b is true while the field has focus. On losing focus the hint is recounted from
                // kmSummryPojos, so after a refresh it reflects the summaries actually built.
                if (b) {
                    tool_inside.setVisibility(View.GONE);
                } else {
                    tool_inside.setVisibility(View.VISIBLE);
                    if (kmSummryPojos != null && kmSummryPojos.size() > 0) {
                        autoComplete.setHint(kmSummryPojos.size() + " Vehicles");

                    } else {
                        autoComplete.setHint("Search Vehicles");
                    }
                }
            }
        });
        return true;
    }


    /**
     * Each call builds a new adapter over the current list. With an empty list, whatever adapter
     * was set before stays in place.
     */
    private void loaddata_list() {

        if (kmSummryPojos.size() > 0)  {
            cAdapter = new KmsAdapter(context, kmSummryPojos);
            recyclerView.setAdapter(cAdapter);
        }

    }

    /**
     * The back button finishes this screen. Any other id is passed to the parent's drawer
     * navigation, because init registered this activity as the listener for the drawer entries.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.backimg:
                finish();
                break;
            default:
                super.onClick(view);


        }
    }

    /**
     * Runs on both gaining and losing focus, so the chart is rebuilt each time.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        updateSizeInfo();
    }

    private void updateSizeInfo() {

        // The adapter wraps the list the field refers to at this moment, so after a refresh it has
        // to be called again, as the success path does.
        listview.setAdapter(new bsAdapter(this, kmSummryPojos));
    }


    /**
     * The URL is the summary endpoint followed by the month date, the current date and the
     * session's company id, joined with slashes. Each array element is an object of numeric fields
     * plus a TerminalID, and the refresh spinner stays on until a response, a parse failure or an
     * error.
     */
    private void RefreshKMSlist() {
        kmSummryPojos = new ArrayList<>();
        // Collects the total of each kept row so the largest can be stored after the loop.
        final List<Double> value = new ArrayList<>();
        swiplayout.setRefreshing(true);

        String url = ApiUtils.KMSSUMRY + Utils.getCurrentMonthDateKMS() + "/" + Utils.getCurrentDateKMS() + "/" + new SessionManager(getApplicationContext()).getCompanyId();

        Log.e(TAG, "RefreshKMSlist: "+url );
        final StringRequest strReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                Log.e(TAG, "onResponse: "+response );

                final SessionManager sessionManager = new SessionManager(getApplicationContext());
                // The raw response is stored before parsing, so it is saved even when parsing
                // fails.
                sessionManager.setString("KMS", response);


                try {
                    JSONArray jsonArray = new JSONArray(response);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        KMSummryPojo kmSummryPojo = new KMSummryPojo();
                        VehicleListPojo vehicleListPojo = null;
                        double values;
                        // The date strings are compared for exact equality with the object's keys
                        // to pick the yesterday and today values.
                        String yesterdaydate = Utils.getYesterdayDate();
                        String todaydate = Utils.getTodayDate();
                        String yesterDayValue = "0.0", todayValue = "0.0";
                        double total_value = 0;
                        try {

                            JSONObject jsonObject = new JSONObject(jsonArray.get(i).toString());
                            Iterator iterator = jsonObject.keys();
                            while (iterator.hasNext()) {

                                String key = iterator.next().toString();
                                Object object = jsonObject.get(key);

                                // Skips null entries and values whose text equals "null".
                                if (object != null && !object.equals("null")) {

                                    try {
                                        // Non-numeric values throw here and then count as 0 toward
                                        // the total.
                                        values = Double.parseDouble(object.toString());

                                        if (key != null && key.equals(yesterdaydate)) {
                                            // The text is truncated to an integer, e.g. 12.7
                                            // becomes "12".
                                            yesterDayValue = String.valueOf((int) values);
                                        }

                                        if (key != null && key.equals(todaydate)) {
                                            todayValue = String.valueOf((int) values);
                                        }
                                    } catch (NumberFormatException e) {
                                        values = 0;
                                    }

                                    // the terminal id only identifies the vehicle and is not counted as distance
                                    if (key.equals("TerminalID")) {
                                        // If no known vehicle matches the terminal, this stays
                                        // null and the row is dropped below.
                                        vehicleListPojo = MyApplication.getInstance().getVehicalDetails(object.toString());
                                        continue;
                                    }

                                    // The total adds every numeric field except TerminalID. For
                                    // example, {"TerminalID":"T1","a":10.5,"b":4} gives 14.5, and
                                    // if "b" is today's key, todayValue becomes "4".
                                    total_value = total_value + values;
                                }


                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        kmSummryPojo.setToDay(todayValue);
                        kmSummryPojo.setTotal_value(total_value);
                        kmSummryPojo.setVehicleListPojo(vehicleListPojo);
                        kmSummryPojo.setYesterDay(yesterDayValue);
                        // Only rows tied to a known vehicle are kept, and only their totals are
                        // compared for the maximum.
                        if (vehicleListPojo != null) {
                            value.add(total_value);
                            kmSummryPojos.add(kmSummryPojo);
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Not a summary: the one held stays.
                    kmSummryPojos = MyApplication.getInstance().getKmSummryPojos();
                    // The success path's spinner stop is skipped by this return, so the spinner is
                    // stopped here.
                    swiplayout.setRefreshing(false);
                    return;
                }

                if (!value.isEmpty()) {
                    // The largest total is stored app-wide, truncated to an integer: totals of
                    // 14.5 and 220.9 store 220. Nothing is stored when no row was kept.
                    MyApplication.getInstance().setLargestValueKMS((int) Collections.max(value).doubleValue());
                }
                MyApplication.getInstance().setKmSummryPojos(kmSummryPojos);
                // The processed list is saved as JSON under a separate key from the raw response.
                sessionManager.setString("KMSCreated", new GsonBuilder().create().toJson(kmSummryPojos));
                swiplayout.setRefreshing(false);
                // The list and the chart are both rebuilt from the new list.
                loaddata_list();
                updateSizeInfo();

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
               // Any Volley error, including a timeout, stops the spinner and shows the same
               // message.
               swiplayout.setRefreshing(false);
                Toast.makeText(KmsSummaryActivity.this, "No Internet Connection", Toast.LENGTH_LONG).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                return getParams();
            }

        };

        // Each attempt may take up to 60 seconds, with Volley's default retry count and backoff.
        strReq.setRetryPolicy(new DefaultRetryPolicy(
                60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The queue is created once per activity and reused by later refreshes.
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(strReq);

    }

    @Override
    protected void onDestroy() {
        // Stopping the queue ends its dispatching when the screen is destroyed.
        if (requestQueue != null)
            requestQueue.stop();
        super.onDestroy();
    }


    /**
     * Builds one chart column per summary with three bars for yesterday, today and the total. Each
     * bar's height in pixels is its distance divided by 10 with integer division, e.g. 250 gives
     * 25.
     */
    public class bsAdapter extends BaseAdapter {

        Activity cntx;
        List<KMSummryPojo> kmSummryPojos;

        int highest = 0;


        public bsAdapter(Activity cntx, List<KMSummryPojo> kmSummryPojos) {
            this.cntx = cntx;
            this.kmSummryPojos = kmSummryPojos;
        }

        @Override
        public int getCount() {
            return kmSummryPojos.size();
        }

        @Override
        public KMSummryPojo getItem(int position) {
            return kmSummryPojos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return kmSummryPojos.size();
        }

        @Override
        public View getView(int position, final View convertView, ViewGroup parent) {
            // A new row is inflated on every call; convertView is not reused.
            View v = cntx.getLayoutInflater().inflate(R.layout.simplerow, null);
            TextView vehiclename_text = v.findViewById(R.id.vehiclename);
            TextView yesterday = v.findViewById(R.id.yesterday_coloumn);
            TextView today = v.findViewById(R.id.today_coloumn);
            TextView month = v.findViewById(R.id.month_coloumn);

            // Yesterday and today are stored as text, so they are parsed first; the default "0.0"
            // gives a height of 0.
            yesterday.setHeight((int) Double.parseDouble(getItem(position).getYesterDay()) / 10);
            today.setHeight((int) Double.parseDouble(getItem(position).getToDay()) / 10);
            // The cast happens before the division, e.g. 1234.9 becomes 1234 and then 123.
            month.setHeight((int) getItem(position).getTotal_value() / 10);
            if (getItem(position).getVehicleListPojo() != null && getItem(position).getVehicleListPojo().getVehicleNo() != null) {
                vehiclename_text.setText("" + getItem(position).getVehicleListPojo().getVehicleNo());
            } else {
                vehiclename_text.setText("N/A");
            }
            Log.e("height", "---->" + v.getHeight());


            return v;
        }

    }

}
