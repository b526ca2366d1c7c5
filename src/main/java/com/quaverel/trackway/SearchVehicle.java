/*
 * Search screen. The adapter starts with the whole cached vehicle list. On each text change,
 * afterTextChanged rebuilds the subset whose number contains the typed text, ignoring case, and
 * hands it to the adapter. The full list stays in a field, so each filter starts from the original
 * data and not from the previous result.
 */
package com.quaverel.trackway;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.quaverel.trackway.activity.DrawerActivity;
import com.quaverel.trackway.adaptor.VehicleListAdaptor;
import com.quaverel.trackway.database.newdatabase.dbpojos.VehicleListPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * The loaded vehicles, filtered by a part of their number as it is typed.
 */
public class SearchVehicle extends DrawerActivity implements TextWatcher {
    private List<VehicleListPojo> list;
    private VehicleListAdaptor adaptor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init("Search Vehicle");
        FrameLayout frameLayout = findViewById(R.id.content_frame);
        getLayoutInflater().inflate(R.layout.activity_search_vehicle, frameLayout);

        // The same list object that MyApplication holds, not a copy. This screen only reads it.
        list = MyApplication.getInstance().getVehiclelist();
        adaptor = new VehicleListAdaptor(this, list);
        RecyclerView recyclerView = findViewById(R.id.rv_test);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adaptor);
        ((EditText) findViewById(R.id.search_text)).addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both sides are lower-cased, so "ab" matches "KA01AB". An empty query matches every
        // vehicle and restores the full list.
        String query = s.toString().toLowerCase();
        List<VehicleListPojo> newlist = new ArrayList<>();
        for (VehicleListPojo vehicleListPojo : list) {
            if (vehicleListPojo.getVehicleNo().toLowerCase().contains(query)) {
                newlist.add(vehicleListPojo);
            }
        }
        adaptor.setFilter(newlist);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
