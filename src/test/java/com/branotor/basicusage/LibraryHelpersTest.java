/*
 * Robolectric tests of the helper library: file storage, the Async wrapper, toasts, date and
 * address utilities, and field validators. Each test calls a helper directly and checks its
 * visible result. Address lookups go through the TestSupport.Places shadow set in the class
 * Config, so expected addresses are taken from TestSupport.Places.name for the same point.
 */
package com.branotor.basicusage;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.widget.Toast;

import com.branotor.basicusage.asynchelper.Async;
import com.branotor.basicusage.asynchelper.AsyncHelper;
import com.branotor.basicusage.jasonhelper.StorageJsonHelper;
import com.branotor.basicusage.popups.ToastUtils;
import com.branotor.basicusage.utils.APPUtils;
import com.branotor.basicusage.validator.ValidateField;
import com.quaverel.trackway.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestSupport.Places.class)
public class LibraryHelpersTest {

    @Test
    public void storageJsonHelperGivesBackWhatWasSavedAndNullForANameNeverSaved() {
        Context context = RuntimeEnvironment.getApplication();
        // Saving again under the same name replaces the content rather than appending, as the
        // second read shows. A name never saved reads back as null, not an empty string.
        StorageJsonHelper.create(context, "jsonview.json", "[{\"Event\":\"Ignition On\"}]");
        assertEquals("[{\"Event\":\"Ignition On\"}]", StorageJsonHelper.read(context, "jsonview.json"));
        StorageJsonHelper.create(context, "jsonview.json", "[]");
        assertEquals("[]", StorageJsonHelper.read(context, "jsonview.json"));
        assertNull(StorageJsonHelper.read(context, "never.json"));
    }

    @Test
    public void asyncRunsTheWorkOffTheMainThreadAndTheResultOnIt() {
        // Each callback records its step and whether it ran on the main looper, so the list
        // captures both the order and the thread of every step.
        final List<String> steps = new ArrayList<>();
        new Async(new AsyncHelper() {
            public void onPreExecute() {
                steps.add("pre " + (Looper.myLooper() == Looper.getMainLooper()));
            }

            public void doInBackground() {
                steps.add("background " + (Looper.myLooper() == Looper.getMainLooper()));
            }

            public void onPostExecute() {
                steps.add("post " + (Looper.myLooper() == Looper.getMainLooper()));
            }

            public void OnCancelled(Boolean aBoolean) {
            }
        }).execute();
        // The background step runs off the main thread, so the check waits, through
        // TestSupport.idleUntil, until all three steps are recorded.
        TestSupport.idleUntil(() -> steps.size() == 3);
        assertEquals(Arrays.asList("pre true", "background false", "post true"), steps);
    }

    /**
     * Reads a private static int of ToastUtils by reflection; a renamed field makes
     * getDeclaredField throw NoSuchFieldException and fails the test.
     */
    private static int toastColour(String name) throws Exception {
        Field field = ToastUtils.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.getInt(null);
    }

    /** Robolectric's toasts have no view: the colours are checked as ToastUtils holds them. */
    @Test
    public void toastShowShowsTheTextWhiteWithBlackText() throws Exception {
        APPUtils.ToastShow("No Driver Data Found");
        // Idling the main looper first lets a toast posted to it be shown before ShadowToast is
        // asked for it.
        ShadowLooper.idleMainLooper();
        assertEquals("No Driver Data Found", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        assertEquals(Color.WHITE, toastColour("bgColor"));
        assertEquals(Color.BLACK, toastColour("msgColor"));
    }

    @Test
    public void appUtilsConvertsDatesAndFindsTheAddress() {
        String format = "yyyy-MM-dd'T'HH:mm:ss";
        // Worked example: 2024-01-02T09:05:30 parses and formats back as 02/01/2024 09:05, with
        // the seconds dropped by the output pattern. A null date formats as N/A, and unparseable
        // text gives null.
        assertEquals("02/01/2024 09:05", APPUtils.DatetoString(APPUtils.StringtoDate("2024-01-02T09:05:30", format), "dd/MM/yyyy HH:mm"));
        assertEquals("N/A", APPUtils.DatetoString(null, "dd/MM/yyyy HH:mm"));
        assertNull(APPUtils.StringtoDate("yesterday", format));

        // 18.52, 73.85 has a matching place, while 18.7, 73.85 and 85.0, 10.0 get null, so
        // getAddress returns null when no place matches.
        assertEquals(TestSupport.Places.name(18.52, 73.85), APPUtils.getAddress(18.52, 73.85).getAddressLine(0));
        assertNull(APPUtils.getAddress(18.7, 73.85));
        assertNull(APPUtils.getAddress(85.0, 10.0));
    }

    @Test
    public void validateFieldRules() {
        assertTrue(ValidateField.validatorNotNull("fleetadmin"));
        assertFalse(ValidateField.validatorNotNull(""));
        assertFalse(ValidateField.validatorNotNull(null));

        // "track1" with six characters passes and "track" with five fails, so for these inputs the
        // length limit lies between five and six.
        assertTrue(ValidateField.validatorPassword("track1"));
        assertFalse(ValidateField.validatorPassword("track"));
        assertFalse(ValidateField.validatorPassword(null));

        // A number must start with a digit and may carry a leading minus or a trailing dot. ".5",
        // two dots, empty text and letters are rejected.
        assertTrue(ValidateField.validatorDouble("18") && ValidateField.validatorDouble("18.") && ValidateField.validatorDouble("18.5204")
                && ValidateField.validatorDouble("-18.5"));
        for (String notNumber : new String[]{".5", "1.2.3", "", "N/A"}) {
            assertFalse(notNumber, ValidateField.validatorDouble(notNumber));
        }

        assertTrue(ValidateField.validatorEmail("admin@fleet.example"));
        assertFalse(ValidateField.validatorEmail("admin@"));
        assertTrue(ValidateField.validatorMobile("+91 98765 43210"));
        assertFalse(ValidateField.validatorMobile("call me"));
    }
}
