/*
 * Hosts a left navigation drawer and a toolbar whose navigation icon opens and closes it, and
 * other screens reuse it by extending it and inflating their own content into it. onCreate
 * inflates the drawer layout, init sets up the toolbar through setUpToolbar and registers this
 * activity as click listener on each drawer entry, and then the session's company name is shown.
 * onClick maps each entry's view id to a destination screen and finishes the current one; logout
 * and contact-us open dialogs instead. init must follow setContentView, and drawerLayout must be
 * set before openLeft or onBackPressed run.
 */
package com.quaverel.trackway.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaverel.trackway.Application;
import com.quaverel.trackway.DriverList;
import com.quaverel.trackway.MapView;
import com.quaverel.trackway.MyGeo;
import com.quaverel.trackway.Notification;
import com.quaverel.trackway.R;
import com.quaverel.trackway.SearchVehicle;
import com.quaverel.trackway.VehicleList;
import com.quaverel.trackway.database.SessionManager;
import com.quaverel.trackway.other.Utils;
import com.quaverel.trackway.setting;

public class DrawerActivity extends AppCompatActivity implements View.OnClickListener {
    public static long countproductoncart;
    Toolbar actionBarToolbar;
    /**
     * Holds this activity; it must be set before init because setUpToolbar casts it to
     * AppCompatActivity.
     */
    private Context context;
    private DrawerLayout drawerLayout;
    private LinearLayout layoutDrawer;
    Toolbar toolbar;
    TextView tv,tvusername;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_home);
        context = this;
        // Runs after context is assigned, since the toolbar setup casts context.
        init("Track Way");



        SessionManager sessionManager = new SessionManager(DrawerActivity.this);
        // tvusername is only looked up inside init, so this line must come after init.
        tvusername.setText(sessionManager.getCompanyName());

    }

    /**
     * Public so that subclasses can call it again with their own title after super.onCreate; each
     * call re-binds the toolbar and every drawer listener against the current layout.
     */
    public void init(String title) {
        setUpToolbar(context, title, R.color.colorPrimary);
        layoutDrawer = findViewById(R.id.layoutdrawer);
        drawerLayout = findViewById(R.id.layout_drawer);

        layoutDrawer.findViewById(R.id.vehicle_list).setOnClickListener(this);
        layoutDrawer.findViewById(R.id.notification).setOnClickListener(this);
        layoutDrawer.findViewById(R.id.map_view).setOnClickListener(this);
        layoutDrawer.findViewById(R.id.settings).setOnClickListener(this);
        layoutDrawer.findViewById(R.id.kms_summary).setOnClickListener(this);
        layoutDrawer.findViewById(R.id.my_geo).setOnClickListener(this);

        layoutDrawer.findViewById(R.id.driver_list).setOnClickListener(this);
        layoutDrawer.findViewById(R.id.search_vehicle).setOnClickListener(this);
        layoutDrawer.findViewById(R.id.app_version).setOnClickListener(this);
        layoutDrawer.findViewById(R.id.contact_us).setOnClickListener(this);
        layoutDrawer.findViewById(R.id.logout).setOnClickListener(this);

        tvusername=findViewById(R.id.idtvusername);
    }


    /**
     * The built-in action bar title is hidden and the title is written into the custom
     * toolbar_title view instead. It is also set as the navigation content description, so the
     * icon's spoken label is the screen title. The toolbar lands in a local variable rather than
     * the actionBarToolbar field, so callers use the return value.
     */
    public Toolbar setUpToolbar(Context context, String title, int color) {
        AppCompatActivity appCompatActivity = (AppCompatActivity) context;
        Toolbar actionBarToolbar = appCompatActivity.findViewById(R.id.toolbar_actionbar);
        appCompatActivity.setSupportActionBar(actionBarToolbar);
        appCompatActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        actionBarToolbar.setNavigationIcon(R.mipmap.drawer);
        actionBarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLeft();
            }
        });
        // color is a resource id such as R.color.colorPrimary, which is why it goes through
        // setBackgroundResource.
        actionBarToolbar.setBackgroundResource(color);
        actionBarToolbar.setNavigationContentDescription(title);
        actionBarToolbar.setTitle("");
        actionBarToolbar.setSubtitle("");
        ((TextView) actionBarToolbar.findViewById(R.id.toolbar_title)).setText(title);
        return actionBarToolbar;
    }

    /**
     * Toggles the drawer: a closed drawer opens, an open one closes.
     */
    private void openLeft() {
        if (!drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.openDrawer(Gravity.LEFT);
        } else {
            drawerLayout.closeDrawer(Gravity.LEFT);
        }
    }

    /**
     * Back first closes an open drawer and only leaves the screen when the drawer is already
     * closed.
     */
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The nested inequality tests fall through to the first id that matches. Tapping map_view, for
     * example, passes the app_version, contact_us, driver_list, kms_summary and logout tests and
     * starts MapView. An id matching none of the eleven entries does nothing. Screen entries call
     * finish, so the new screen replaces this one, and most pass a "type" extra holding a label.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.app_version) {
            if (id != R.id.contact_us) {
                if (id != R.id.driver_list) {

                    if (id != R.id.kms_summary) {
                        if (id != R.id.logout) {
                            if (id != R.id.map_view) {
                                if (id != R.id.my_geo) {
                                    if (id != R.id.notification) {
                                        if (id != R.id.search_vehicle) {
                                            if (id != R.id.settings) {
                                                if (id == R.id.vehicle_list) {
                                                    startActivity(new Intent(context, VehicleList.class).putExtra("type", "Vehicle List"));
                                                    finish();
                                                }
                                            } else {
                                                startActivity(new Intent(context, setting.class).putExtra("type", "Beauty"));
                                                finish();
                                            }
                                        } else {
                                            startActivity(new Intent(context, SearchVehicle.class));
                                            finish();
                                        }
                                    } else {
                                        startActivity(new Intent(context, Notification.class).putExtra("type", "Notification"));
                                        finish();
                                    }
                                } else {
                                    startActivity(new Intent(context, MyGeo.class).putExtra("type", "My Geo"));
                                    finish();
                                }
                            } else {
                                startActivity(new Intent(context, MapView.class).putExtra("type", "MapView"));
                                finish();
                            }
                        } else {
                            // Logout is handed to the shared dialog helper and this screen stays
                            // open.
                            Utils.openDialogToLogout(context);
                        }
                    } else {
                        startActivity(new Intent(context, KmsSummaryActivity.class).putExtra("type", "Kms Summary"));
                        finish();
                    }
                } else {
                    startActivity(new Intent(context, DriverList.class));
                    finish();
                }
            } else {
                // Contact-us only shows a dialog, so the current screen is not finished.
                dialogopen();
            }
        } else {
            startActivity(new Intent(context, Application.class));
            finish();
        }
    }

    /**
     * The contact layout becomes the dialog's content, and a transparent window background lets
     * the layout's own background show. The button listeners are attached after show because
     * AlertDialog installs its content view only when shown, so findViewById returns nothing
     * before that.
     */
    public void dialogopen() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setView(((Activity) context).getLayoutInflater().inflate(R.layout.alert_contactus, null));
        final AlertDialog alertDialog = dialog.create();
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        alertDialog.findViewById(R.id.call).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // ACTION_DIAL opens the dialer with the number filled in without placing the call,
                // so no call permission is needed.
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+34600000000", null));
                DrawerActivity.this.startActivity(callIntent);
                alertDialog.dismiss();
            }
        });
        alertDialog.findViewById(R.id.email).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
                intent.setData(Uri.parse("mailto: contact@mail.example"));
                DrawerActivity.this.startActivity(Intent.createChooser(intent, "Send feedback"));
                alertDialog.dismiss();
            }
        });
    }
}
