/*
 * Per-screen helper built with a Context, normally the current Activity. It formats the current
 * time and applies the saved colour theme. It also drives the per-vehicle options sheet:
 * openBottomSheet stores the vehicle and dialog in fields, and onClick reads them back to close
 * the sheet and start the chosen screen with the vehicle as extra "vehicleListPojo". Route and
 * report first fetch and save the vehicle's report through openReport. The static logout dialog
 * clears the session and restarts at login.
 */
package com.quaverel.trackway.other;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.branotor.basicusage.jasonhelper.StorageJsonHelper;
import com.branotor.basicusage.restrequest.RestRequest;
import com.branotor.basicusage.restrequest.TaskResult;
import com.branotor.basicusage.utils.APPUtils;
import com.quaverel.trackway.OptionsInfo;
import com.quaverel.trackway.OptionsLivemap;
import com.quaverel.trackway.OptionsLock;
import com.quaverel.trackway.OptionsNearby;
import com.quaverel.trackway.R;
import com.quaverel.trackway.activity.LoginActivity;
import com.quaverel.trackway.activity.MapRouteActivity;
import com.quaverel.trackway.activity.VehicleListMapViewActivity;
import com.quaverel.trackway.activity.ViewReportActivity;
import com.quaverel.trackway.apihelper.ApiHelperUtils;
import com.quaverel.trackway.database.SessionManager;
import com.quaverel.trackway.database.newdatabase.dbpojos.VehicleListPojo;
import com.quaverel.trackway.others.APIUTILS;
import com.quaverel.trackway.utils.IntentHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Utils implements View.OnClickListener {
    private Context context;
    private VehicleListPojo vehicleListPojo;
    private BottomSheetDialog bottomSheetDialog;

    public Utils(Context context) {
        this.context = context;
    }

    @SuppressLint("SimpleDateFormat")
    public String getDate() {
        // Uses the device's default time zone and a 24-hour clock. LoginActivity stores the result
        // as the last update time.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
    }

    /**
     * Applies the colour theme saved by the settings screen; call it before the views are made.
     */
    public void setcolortheme() {
        int theme;
        // Names must match exactly, including case and the space in "dark Blue". Any other value
        // falls back to the base AppTheme.
        switch (new SessionManager(context).getColorTheme()) {
            case "Red":
                theme = R.style.AppTheme_Red;
                break;
            case "Blue":
                theme = R.style.AppTheme_Blue;
                break;
            case "Green":
                theme = R.style.AppTheme_Green;
                break;
            case "Orange":
                theme = R.style.AppTheme_Orange;
                break;
            case "Purple":
                theme = R.style.AppTheme_Purple;
                break;
            case "Yellow":
                theme = R.style.AppTheme_Yellow;
                break;
            case "Magenta":
                theme = R.style.AppTheme_Magenta;
                break;
            case "dark Blue":
                theme = R.style.AppTheme_DarkBlue;
                break;
            default:
                theme = R.style.AppTheme;
        }
        // setTheme affects only views created afterwards, hence the call must come before
        // setContentView.
        context.setTheme(theme);
    }

    /**
     * The options of one vehicle.
     */
    public void openBottomSheet(VehicleListPojo vehicleListPojo) {
        // Kept for onClick, which builds the Intent from this vehicle after the sheet closes.
        this.vehicleListPojo = vehicleListPojo;
        bottomSheetDialog = new BottomSheetDialog(context);
        // inflated in the screen's own theme, so that the title takes the chosen colour theme
        bottomSheetDialog.setContentView(LayoutInflater.from(context).inflate(R.layout.bottom_sheet_options, null));
        ((TextView) bottomSheetDialog.findViewById(R.id.sheet_title)).setText(vehicleListPojo.getVehicleNo());
        // Each id here must exist in bottom_sheet_options, or findViewById returns null and
        // setOnClickListener throws. Each id has a matching case in onClick.
        int[] options = {R.id.option_info, R.id.option_livemap, R.id.option_route, R.id.option_report, R.id.option_maps,
                R.id.option_nearby, R.id.option_nearby_cluster, R.id.option_lock, R.id.option_mapview};
        for (int option : options) {
            bottomSheetDialog.findViewById(option).setOnClickListener(this);
        }
        bottomSheetDialog.show();
    }

    @Override
    public void onClick(View view) {
        // The sheet closes whichever option was tapped.
        bottomSheetDialog.dismiss();
        // Every case below only sets the target class and any extra keys on this shared Intent.
        Intent intent = new Intent().putExtra("vehicleListPojo", vehicleListPojo);
        switch (view.getId()) {
            case R.id.option_info:
                context.startActivity(intent.setClass(context, OptionsInfo.class));
                break;
            case R.id.option_livemap:
                context.startActivity(intent.setClass(context, OptionsLivemap.class));
                break;
            case R.id.option_route:
                // Route and report wait for the report download, while the other options open at
                // once.
                openReport(intent.setClass(context, MapRouteActivity.class).putExtra(IntentHelper.WHERETOGO, IntentHelper.ROUTE));
                break;
            case R.id.option_report:
                openReport(intent.setClass(context, ViewReportActivity.class));
                break;
            case R.id.option_maps:
                // Same activity as the route option, but with WHERETOGO set to MAPS and no report
                // fetch.
                context.startActivity(intent.setClass(context, MapRouteActivity.class).putExtra(IntentHelper.WHERETOGO, IntentHelper.MAPS));
                break;
            case R.id.option_nearby:
                // The two nearby options differ only in "clestertype": NO here, YES for the
                // clustered one. Both pass AREA "10".
                context.startActivity(intent.setClass(context, OptionsNearby.class).putExtra("AREA", "10").putExtra("clestertype", "NO"));
                break;
            case R.id.option_nearby_cluster:
                context.startActivity(intent.setClass(context, OptionsNearby.class).putExtra("AREA", "10").putExtra("clestertype", "YES"));
                break;
            case R.id.option_lock:
                context.startActivity(intent.setClass(context, OptionsLock.class));
                break;
            case R.id.option_mapview:
                context.startActivity(intent.setClass(context, VehicleListMapViewActivity.class));
                break;
        }
    }

    /**
     * The route and the report both read the vehicle's event report that is saved first.
     */
    private void openReport(final Intent intent) {
        // Fetches by terminal id. On success the report is saved under APIUTILS.JSONREPORT before
        // the screen starts; on failure a toast is shown and the screen is not opened.
        ApiHelperUtils.GetReport(context, vehicleListPojo.getTerminalID(), new RestRequest.OnTaskCompleteListener() {
            @Override
            public void onComplete(TaskResult result) {
                if (result.code == TaskResult.CODE_SUCCESS) {
                    StorageJsonHelper.create(context, APIUTILS.JSONREPORT, result.getResultData().toString());
                    context.startActivity(intent);
                } else {
                    APPUtils.ToastShow(result.message);
                }
            }
        });
    }

    /**
     * Static, so any screen can call it. The context must be an Activity, because Yes casts it in
     * order to finish it.
     */
    public static void openDialogToLogout(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Do you want to logout?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                new SessionManager(context).Logout();
                // NEW_TASK together with CLEAR_TASK clears the whole task, so back from the login
                // screen cannot reach the screens opened while logged in.
                context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                ((Activity) context).finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }
}
