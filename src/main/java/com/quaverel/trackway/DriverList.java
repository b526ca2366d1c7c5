/*
 * Shows drivers in a RecyclerView, preferring the JSON saved in private storage under
 * APIUTILS.JSONREPORT_DRIVER_LIST. Only when that copy is missing or empty does it ask the server.
 * A successful reply is drawn first and is saved only if it held at least one driver, so an empty
 * list is never cached and the next visit asks again. setData both binds the adapter and reports
 * whether anything was shown.
 */
package com.quaverel.trackway;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.branotor.basicusage.jasonhelper.StorageJsonHelper;
import com.branotor.basicusage.restrequest.RestRequest;
import com.branotor.basicusage.restrequest.TaskResult;
import com.branotor.basicusage.utils.APPUtils;
import com.google.gson.GsonBuilder;
import com.quaverel.trackway.activity.DrawerActivity;
import com.quaverel.trackway.adaptor.DriverlistAdapter;
import com.quaverel.trackway.apihelper.ApiHelperUtils;
import com.quaverel.trackway.database.newdatabase.dbpojos.DriverPojo;
import com.quaverel.trackway.others.APIUTILS;

import java.util.Arrays;

/**
 * The company's drivers, from the saved copy or else from the server.
 */
public class DriverList extends DrawerActivity {
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init("Driver List");
        FrameLayout frameLayout = findViewById(R.id.content_frame);
        getLayoutInflater().inflate(R.layout.activity_driver_list, frameLayout);
        recyclerView = findViewById(R.id.rv_test);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        String json = StorageJsonHelper.read(getApplicationContext(), APIUTILS.JSONREPORT_DRIVER_LIST);
        // read returns null when the file cannot be opened, so both null and an empty string lead
        // to the request.
        if (json != null && json.length() >= 1) {
            setData(json);
        } else {
            ApiHelperUtils.GetDriverlist(getApplicationContext(), new RestRequest.OnTaskCompleteListener() {
                @Override
                public void onComplete(TaskResult result) {
                    if (result.code == TaskResult.CODE_SUCCESS && setData(result.getResultData().toString())) {
                        StorageJsonHelper.create(getApplicationContext(), APIUTILS.JSONREPORT_DRIVER_LIST, result.getResultData().toString());
                    } else {
                        APPUtils.ToastShow("No Driver Data Found");
                    }
                }
            });
        }
    }

    private boolean setData(String json) {
        // Gson parses a JSON array of driver objects, and the adapter gets a fixed-size list view
        // of that array.
        DriverPojo[] driverPojos = new GsonBuilder().create().fromJson(json, DriverPojo[].class);
        recyclerView.setAdapter(new DriverlistAdapter(this, Arrays.asList(driverPojos)));
        return driverPojos.length > 0;
    }
}
