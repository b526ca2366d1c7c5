/*
 * Builds a plain text list with one item per vehicle in MyApplication's cache. Each item shows the
 * vehicle number and a state word, with the GPS time on a second line.
 */
package com.quaverel.trackway;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.quaverel.trackway.activity.DrawerActivity;
import com.quaverel.trackway.database.newdatabase.dbpojos.VehicleListPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * One line per loaded vehicle: its number, its state and its GPS time.
 */
public class Notification extends DrawerActivity {
    /**
     * Indexed by getVehicleMoving: 0 is Idle, 1 is Moving and 2 is Not Reachable.
     */
    private static final String[] STATES = {"Idle", "Moving", "Not Reachable"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init("Notification");
        FrameLayout frameLayout = findViewById(R.id.content_frame);
        getLayoutInflater().inflate(R.layout.activity_notification, frameLayout);

        List<String> lines = new ArrayList<>();
        for (VehicleListPojo vehicleListPojo : MyApplication.getInstance().getVehiclelist()) {
            Integer moving = vehicleListPojo.getVehicleMoving();
            // A null or out-of-range code, such as 3 or -1, shows no state word instead of
            // indexing past the array.
            String state = moving != null && moving >= 0 && moving < STATES.length ? STATES[moving] : "";
            lines.add(vehicleListPojo.getVehicleNo() + "  " + state + "\n" + vehicleListPojo.getGPSDateTime());
        }
        ListView listView = findViewById(R.id.list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
    }
}
