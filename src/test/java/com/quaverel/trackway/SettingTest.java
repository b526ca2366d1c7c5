package com.quaverel.trackway;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.ColorDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaverel.trackway.database.SessionManager;
import com.quaverel.trackway.database.newdatabase.dbpojos.VehicleListPojo;
import com.quaverel.trackway.other.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /** The device's media store, holding one alarm sound. */
    public static class MediaStore extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "title"});
            cursor.addRow(new Object[]{12, "Argon"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "audio/ogg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Returns the resource id that the arrow's drawable was created from, so it can be compared
     * with R.drawable.arrowup or downarrow.
     */
    private static int arrow(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Checks that the confirmation names the theme, presses the positive button, then idles the
     * main looper so the work posted by the choice runs.
     */
    private static void chooseTheme(setting settings, int swatch, String name) {
        settings.findViewById(swatch).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you want to set " + name + " Color Theme", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Resolves colorPrimary through any references in the context's theme and returns the final
     * colour value.
     */
    private static int primary(Context themed) {
        TypedValue value = new TypedValue();
        themed.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    @Test
    public void sectionsOpenRingtoneIsPickedAndThemeRestartsVehicleList() {
        setting settings = Robolectric.buildActivity(setting.class, TestSupport.openFromDrawer(R.id.settings)).setup().get();

        // Each triple holds a header, its body and its arrow; 0 marks the colour-theme section,
        // which has no arrow to check.
        int[][] sections = {{R.id.notifications, R.id.switches, R.id.n_up_down},
                {R.id.map_setting, R.id.radio_buttons, R.id.m_up_down}, {R.id.colortheme, R.id.setcolortheme, 0}};
        for (int[] section : sections) {
            View body = settings.findViewById(section[1]);
            assertEquals(View.GONE, body.getVisibility());
            settings.findViewById(section[0]).performClick();
            assertEquals(View.VISIBLE, body.getVisibility());
            assertTrue(section[2] == 0 || arrow(settings, section[2]) == R.drawable.arrowup);
            settings.findViewById(section[0]).performClick();
            assertEquals(View.GONE, body.getVisibility());
            assertTrue(section[2] == 0 || arrow(settings, section[2]) == R.drawable.downarrow);
        }

        // The URI ends in 12, the id of the provider's row; the media info gives it a duration of
        // 1000 ms and no preparation delay, so a player can use it.
        Uri argon = Uri.parse("content://media/internal/audio/media/12");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(settings, argon), new ShadowMediaPlayer.MediaInfo(1000, 0));
        Robolectric.setupContentProvider(MediaStore.class, "media");
        TextView ringtone = settings.findViewById(R.id.ringtone);
        settings.findViewById(R.id.l_ringtone).performClick();
        Intent picker = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
        // A cancelled pick leaves the label at "Default"; a picked URI shows the provider's title.
        shadowOf(settings).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertEquals("Default", ringtone.getText().toString());
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, argon));
        assertEquals("Argon", ringtone.getText().toString());

        settings.findViewById(R.id.driver_list).performClick();
        assertEquals(DriverList.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        chooseTheme(settings, R.id.idthemegreen, "Green");
        // Confirming a theme finishes the screen, and the intent it starts is used to build
        // VehicleList.
        assertTrue(settings.isFinishing());
        Intent restart = shadowOf(settings).getNextStartedActivity();
        VehicleList green = Robolectric.buildActivity(VehicleList.class, restart).setup().get();
        // The new VehicleList resolves green as colorPrimary and uses it on the user-name header
        // and on a bottom sheet's title, here opened for an empty VehicleListPojo.
        assertEquals(green.getColor(R.color.green), primary(green));
        assertEquals(green.getColor(R.color.green), background(green.findViewById(R.id.idtvusername)));
        new Utils(green).openBottomSheet(new VehicleListPojo());
        assertEquals(green.getColor(R.color.green), background(ShadowDialog.getLatestDialog().findViewById(R.id.sheet_title)));
    }

    /**
     * Casts the view's background to ColorDrawable, so any other background fails the test.
     */
    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void eachSwatchNamesATheme() {
        setting settings = Robolectric.buildActivity(setting.class).setup().get();
        Context app = RuntimeEnvironment.getApplication();
        // A context wrapper with theme 0: before any choice in this test's fresh application,
        // setcolortheme leaves the default colorPrimary.
        ContextThemeWrapper none = new ContextThemeWrapper(app, 0);
        new Utils(none).setcolortheme();
        assertEquals(app.getColor(R.color.colorPrimary), primary(none));

        Object[][] swatches = {{R.id.idthemered, "Red", R.color.Red}, {R.id.themeblue, "Blue", R.color.blue},
                {R.id.idthemegreen, "Green", R.color.green}, {R.id.idthemorange, "Orange", R.color.orange},
                {R.id.idthemeperple, "Purple", R.color.purple}, {R.id.idthemeyellow, "Yellow", R.color.yellow},
                {R.id.idthememajenta, "Magenta", R.color.magenta}, {R.id.idthemedarkblue, "dark Blue", R.color.darkblue}};
        // Each swatch must store its exact name, "dark Blue" included, and a fresh wrapper themed
        // from that stored name must resolve the matching colour; the assert message names the
        // swatch that failed.
        for (Object[] swatch : swatches) {
            chooseTheme(settings, (Integer) swatch[0], (String) swatch[1]);
            assertEquals(swatch[1], new SessionManager(app).getColorTheme());
            ContextThemeWrapper themed = new ContextThemeWrapper(app, 0);
            new Utils(themed).setcolortheme();
            assertEquals((String) swatch[1], app.getColor((Integer) swatch[2]), primary(themed));
        }
    }
}
