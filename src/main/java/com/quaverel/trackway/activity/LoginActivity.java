/*
 * Launcher screen. A stored company id skips the form and goes straight to loadVehiclelist.
 * Otherwise onClick checks the fields and calls the login API; on a "success" status it stores the
 * company id and name in SessionManager and then loads the vehicles. loadVehiclelist puts the
 * parsed array into MyApplication, records the load time and replaces this screen with
 * VehicleList. A failure at any step shows a toast and keeps the user here.
 */
package com.quaverel.trackway.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.branotor.basicusage.restrequest.RestRequest;
import com.branotor.basicusage.restrequest.TaskResult;
import com.branotor.basicusage.utils.APPUtils;
import com.branotor.basicusage.validator.ValidateField;
import com.google.gson.GsonBuilder;
import com.quaverel.trackway.MyApplication;
import com.quaverel.trackway.R;
import com.quaverel.trackway.VehicleList;
import com.quaverel.trackway.apihelper.ApiHelperUtils;
import com.quaverel.trackway.database.SessionManager;
import com.quaverel.trackway.database.newdatabase.dbpojos.VehicleListPojo;
import com.quaverel.trackway.other.Utils;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher: logs the company in, loads its vehicles and opens the vehicle list. A saved
 * session skips the form.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText username, password;
    private SessionManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        session = new SessionManager(this);
        username = findViewById(R.id.username);
        password = findViewById(R.id.password);
        findViewById(R.id.login).setOnClickListener(this);

        // The form is wired first, so if this automatic load fails the user can still log in by
        // hand.
        if (ValidateField.validatorNotNull(session.getCompanyId())) {
            loadVehiclelist();
        }
    }

    @Override
    public void onClick(View v) {
        String user = username.getText().toString().trim();
        // Unlike the user name, the password is not trimmed, so spaces count toward it.
        String pass = password.getText().toString();
        if (!ValidateField.validatorNotNull(user)) {
            APPUtils.ToastShow("Please Enter User Name");
        } else if (!ValidateField.validatorPassword(pass)) {
            APPUtils.ToastShow("Password Must Have At Least 6 Characters");
        } else {
            ApiHelperUtils.GetLogin(getApplicationContext(), user, pass, new RestRequest.OnTaskCompleteListener() {
                @Override
                public void onComplete(TaskResult result) {
                    // A failed request shows its own message unchanged.
                    if (result.code != TaskResult.CODE_SUCCESS) {
                        APPUtils.ToastShow(result.message);
                        return;
                    }
                    try {
                        JSONObject json = new JSONObject(result.getResultData().toString());
                        // optString returns "" for a missing status, so such a reply also goes to
                        // the else branch. There it shows the server's message, or an empty toast
                        // if there is none.
                        if ("success".equals(json.optString("status"))) {
                            // getString throws JSONException when a key is missing. That is caught
                            // below as an internal error, and loadVehiclelist does not run.
                            session.setCompanyId(json.getString("companyId"));
                            session.setCompanyName(json.getString("companyName"));
                            loadVehiclelist();
                        } else {
                            APPUtils.ToastShow(json.optString("message"));
                        }
                    } catch (JSONException e) {
                        APPUtils.ToastShow("Internal error. Please try later.");
                    }
                }
            });
        }
    }

    private void loadVehiclelist() {
        ApiHelperUtils.RefreshVehiclelist(getApplicationContext(), new RestRequest.OnTaskCompleteListener() {
            @Override
            public void onComplete(TaskResult result) {
                if (result.code == TaskResult.CODE_SUCCESS) {
                    VehicleListPojo[] vehicleListPojos = new GsonBuilder().create().fromJson(result.getResultData().toString(), VehicleListPojo[].class);
                    // Screens such as MapView, SearchVehicle and Notification read this list later
                    // through MyApplication.
                    MyApplication.getInstance().setVehiclelist(Arrays.asList(vehicleListPojos));
                    session.setLastUpdate(new Utils(LoginActivity.this).getDate());
                    startActivity(new Intent(LoginActivity.this, VehicleList.class));
                    // Removes the login screen from the back stack, so back from VehicleList does
                    // not return here.
                    finish();
                } else {
                    APPUtils.ToastShow(result.message);
                }
            }
        });
    }
}
