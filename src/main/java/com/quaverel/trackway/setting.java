/*
 * Runs the settings screen inside the drawer shell. It has three sections (notifications, map type
 * and colour theme), each shown or hidden by tapping its header, plus a ringtone row and eight
 * theme buttons. Every click lands in the single onClick, which switches on the view id and passes
 * ids it does not handle to DrawerActivity. A theme button opens a confirm dialog that stores the
 * theme name in SessionManager and replaces this screen with VehicleList. The ringtone row opens
 * the system notification-sound picker, and onActivityResult shows the chosen title.
 */
package com.quaverel.trackway;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.quaverel.trackway.activity.DrawerActivity;
import com.quaverel.trackway.database.SessionManager;

public class setting extends DrawerActivity implements View.OnClickListener {
    LinearLayout l_ringtone, notifications, hybrid, satellite, terrain, map_setting, colortheme, normal, switches, radio_buttons, setcolortheme;
    Switch enable_notification, vibrate, sound;
    int PICKFILE_REQUEST_CODE = 1000;
    private Context context;
    /**
     * Each flag records whether its section is open; all start false, so the first tap on a header
     * opens its section.
     */
    boolean switchnotification = false, radiobuttonnotification = false, colors = false;
    TextView ringtone;
    ImageView n_up_down, m_up_down;
    /**
     * Created in viewid; the theme dialog writes the chosen name through it.
     */
    SessionManager session;
    Button btnblue, btnred, btngreen, btnorange, btnperple, btnyellow, btnmajenta, btndarkblue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init("Settings");
        FrameLayout frameLayout = findViewById(R.id.content_frame);
        getLayoutInflater().inflate(R.layout.activity_setting, frameLayout);
        context = setting.this;

        viewid();
    }


    /**
     * Must run after activity_setting is inflated into the content frame, since every lookup here
     * targets views from that layout. All clickable views share this activity as their listener.
     */
    public void viewid() {
        session = new SessionManager(setting.this);
        btnblue = findViewById(R.id.themeblue);
        btnred = findViewById(R.id.idthemered);
        btngreen = findViewById(R.id.idthemegreen);
        btnorange = findViewById(R.id.idthemorange);
        btnperple = findViewById(R.id.idthemeperple);
        btnyellow = findViewById(R.id.idthemeyellow);
        btnmajenta = findViewById(R.id.idthememajenta);
        btndarkblue = findViewById(R.id.idthemedarkblue);

        btnblue.setOnClickListener(this);
        btnred.setOnClickListener(this);
        btngreen.setOnClickListener(this);
        btnorange.setOnClickListener(this);
        btnperple.setOnClickListener(this);
        btnyellow.setOnClickListener(this);
        btnmajenta.setOnClickListener(this);
        btndarkblue.setOnClickListener(this);

        l_ringtone = findViewById(R.id.l_ringtone);
        notifications = findViewById(R.id.notifications);
        map_setting = findViewById(R.id.map_setting);
        colortheme = findViewById(R.id.colortheme);
        l_ringtone.setOnClickListener(this);
        notifications.setOnClickListener(this);
        map_setting.setOnClickListener(this);
        colortheme.setOnClickListener(this);
        ringtone = findViewById(R.id.ringtone);
        n_up_down = findViewById(R.id.n_up_down);
        m_up_down = findViewById(R.id.m_up_down);
        normal = findViewById(R.id.normal);
        hybrid = findViewById(R.id.hybrid);
        terrain = findViewById(R.id.terrain);
        satellite = findViewById(R.id.satellite);
        // The map-type rows report to onClick but match no case there, so their taps go to
        // DrawerActivity's handler.
        normal.setOnClickListener(this);
        hybrid.setOnClickListener(this);
        terrain.setOnClickListener(this);
        satellite.setOnClickListener(this);

        switches = findViewById(R.id.switches);
        radio_buttons = findViewById(R.id.radio_buttons);
        setcolortheme = findViewById(R.id.setcolortheme);
        // The notification switches are looked up but given no listener here.
        enable_notification = findViewById(R.id.enable_notification);
        sound = findViewById(R.id.sound);
        vibrate = findViewById(R.id.vibrate);


    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.l_ringtone:
                // Opens the system picker for notification sounds, with the default entry shown and
                // silent hidden. The pick comes back in onActivityResult.
                Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select ringtone for notifications:");
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
                // onActivityResult does not check this request code, so it acts on any OK result
                // that carries a picked-ringtone URI.
                this.startActivityForResult(intent, 999);
                break;
            // Each header tap flips its flag, shows or hides the section and swaps the arrow to
            // match: a closed section shows the down arrow, an open one the up arrow.
            case R.id.notifications:
                if (switchnotification) {
                    switches.setVisibility(View.GONE);
                    n_up_down.setImageResource(R.drawable.downarrow);
                    switchnotification = false;
                } else {
                    switches.setVisibility(View.VISIBLE);
                    n_up_down.setImageResource(R.drawable.arrowup);
                    switchnotification = true;
                }

                break;
            case R.id.map_setting:
                if (radiobuttonnotification) {
                    radio_buttons.setVisibility(View.GONE);
                    m_up_down.setImageResource(R.drawable.downarrow);
                    radiobuttonnotification = false;
                } else {
                    radio_buttons.setVisibility(View.VISIBLE);
                    m_up_down.setImageResource(R.drawable.arrowup);
                    radiobuttonnotification = true;
                }


                break;
            // Same toggle for the theme buttons, without an arrow.
            case R.id.colortheme:
                if (colors) {
                    setcolortheme.setVisibility(View.GONE);
                    colors = false;
                } else {
                    setcolortheme.setVisibility(View.VISIBLE);
                    colors = true;
                }
                break;
            // Each theme button passes a display name that the dialog shows and the session stores
            // verbatim, including the lowercase "dark Blue", so code reading the theme back must
            // match these exact strings.
            case R.id.idthemered:
                selectThemeDialog("Red");
                break;

            case R.id.themeblue:
                selectThemeDialog("Blue");
                break;
            case R.id.idthemegreen:
                selectThemeDialog("Green");
                break;
            case R.id.idthemorange:
                selectThemeDialog("Orange");
                break;
            case R.id.idthemeperple:
                selectThemeDialog("Purple");
                break;
            case R.id.idthemeyellow:
                selectThemeDialog("Yellow");
                break;
            case R.id.idthememajenta:
                selectThemeDialog("Magenta");
                break;
            case R.id.idthemedarkblue:
                selectThemeDialog("dark Blue");
                break;
            default:
                // Ids not handled above, such as the map-type rows, fall through to
                // DrawerActivity.
                super.onClick(view);

        }

    }


    /**
     * Asks for confirmation before storing. Yes and No both close the dialog, and because it is
     * cancelable, a back press or outside tap also closes it without saving.
     */
    void selectThemeDialog(String themecolorname) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setMessage("Are you want to set " + themecolorname + " Color Theme");
        alert.setCancelable(true);
        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Saved before VehicleList starts, so its onCreate can pick up the new name.
                session.setcolorTheme(themecolorname);

                Intent intent = new Intent(setting.this, VehicleList.class);

                // finish only schedules this screen's close, so startActivity on the next line
                // still launches from it and the settings screen leaves the back stack.
                finish();
                startActivity(intent);
                dialog.cancel();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        alert.create().show();
    }


    /**
     * Handles the picker's answer. Only RESULT_OK is acted on, and a null picked URI is skipped;
     * otherwise the sound's title replaces the ringtone label and is logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Uri uriRingtone = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            if (uriRingtone != null) {
                Ringtone pickedRingtone = RingtoneManager.getRingtone(setting.this, uriRingtone);
                String ringtoneTitle = pickedRingtone.getTitle(setting.this);
                Log.e("FRINGTONEpath ", "---->" + ringtoneTitle);
                ringtone.setText(ringtoneTitle);

            }
        }
    }
}
