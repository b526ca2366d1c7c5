/*
 * Drives the vehicle list screen after a login against the FleetServer data. It checks what each
 * row shows and how it is coloured, and the search filter with its hint count. It also checks
 * reloading by button and by swipe, what happens on an empty answer and on a lost connection, and
 * the filter panel with its pie chart and sort toggle. Each test builds its own list through
 * TestSupport.vehicleList, so each starts from freshly reset server data.
 */
package com.quaverel.trackway;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import com.branotor.basicusage.jasonhelper.StorageJsonHelper;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.quaverel.trackway.TestSupport.Places;
import com.quaverel.trackway.database.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.quaverel.trackway.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VehicleListTest {

    /**
     * Finds the list's RecyclerView; callers read its adapter count or its child rows.
     */
    private static RecyclerView rows(VehicleList list) {
        return list.findViewById(R.id.rv_test);
    }

    /**
     * The Places shadow names each fix at or south of latitude 18.6 by its coordinates; MH14EF9012
     * lies north of that, gets no address and shows N/A.
     */
    @Test
    @Config(shadows = Places.class)
    public void eachRowShowsItsVehicleAndTheDrawerTheCompany() {
        VehicleList list = TestSupport.vehicleList();
        assertEquals("SAMPLE FLEET", text(list, R.id.idtvusername));
        RecyclerView rows = rows(list);
        assertEquals(List.of("MH12AB1234 Speed : 0 " + Places.name(18.5204, 73.8567) + " Idle",
                "MH12CD5678 Speed : 46 " + Places.name(18.5590, 73.8070) + " Moving",
                "MH14EF9012 Speed : 0 N/A Not Reachable", "MH12GH3456 Speed : 58 " + Places.name(18.5018, 73.8636) + " Moving"),
                TestSupport.texts(rows, R.id.tv_VehicleNumber, R.id.speed, R.id.tv_VehicleLocation, R.id.tv_Idle_Time));
        // Expected colour per row, in the order of the four rows above: red for the idle vehicle,
        // green for the moving ones, orange for the unreachable one; each is checked on both the
        // status text and the card.
        int[] colours = {R.color.Red, R.color.green, R.color.orange, R.color.green};
        for (int i = 0; i < colours.length; i++) {
            View row = rows.getChildAt(i);
            // The date and time are shown as year-month-day and hours:minutes:seconds.
            assertTrue(text(row, R.id.datetime).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
            int colour = list.getResources().getColor(colours[i]);
            assertEquals(colour, ((TextView) row.findViewById(R.id.tv_Idle_Time)).getCurrentTextColor());
            assertEquals(colour, ((CardView) row.findViewById(R.id.card_color)).getCardBackgroundColor().getDefaultColor());
        }
    }

    @Test
    public void theSearchHintCountsAndTypingFiltersByAnyPartOfTheNumber() {
        VehicleList list = TestSupport.vehicleList();
        SearchView search = TestSupport.search(list);
        // The hint counts the vehicles in the list, four here, before any filtering.
        assertEquals("4 Vehicles", ((TextView) search.findViewById(R.id.search_src_text)).getHint().toString());
        // Matching ignores case and may hit the middle of the number: cd finds only MH12CD5678,
        // mh12 finds three of the four (not MH14EF9012), and an empty query brings all four back.
        search.setQuery("cd", false);
        // Idling lets the filtered rows be bound before the first row is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows(list).getAdapter().getItemCount());
        assertEquals("MH12CD5678", text(rows(list).getChildAt(0), R.id.tv_VehicleNumber));
        search.setQuery("mh12", false);
        assertEquals(3, rows(list).getAdapter().getItemCount());
        search.setQuery("", false);
        assertEquals(4, rows(list).getAdapter().getItemCount());
    }

    @Test
    public void theButtonAndTheSwipeReloadSaveAndStampTheList() {
        VehicleList list = TestSupport.vehicleList();
        final SwipeRefreshLayout swipe = list.findViewById(R.id.idautorefreshlayout);
        TextView stamp = list.findViewById(R.id.text);
        // Both ways of reloading go through the same checks: the button click, and the refresh
        // listener that a finished swipe calls.
        for (Runnable pull : new Runnable[]{() -> list.findViewById(R.id.refresh).performClick(), () -> TestSupport.pull(swipe)}) {
            // Clearing the saved file, the shared list and the stamp first means that what is
            // asserted afterwards was written by this reload alone.
            list.deleteFile("jsonview.json");
            MyApplication.getInstance().setVehiclelist(new ArrayList<>());
            stamp.setText("");
            pull.run();
            // The indicator is on straight after the pull and the answer arrives later on the
            // looper; once it is off, the answer has been handled.
            assertTrue(swipe.isRefreshing());
            TestSupport.idleUntil(() -> !swipe.isRefreshing());
            assertTrue(StorageJsonHelper.read(list, "jsonview.json").contains("MH12GH3456"));
            assertEquals(4, MyApplication.getInstance().getVehiclelist().size());
            // The stamp shows the same last-update time that the session stores.
            assertEquals("Vehicle list updated at: " + new SessionManager(list).getLastUpdate(), stamp.getText().toString());
            assertTrue(new SessionManager(list).getLastUpdate().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        }
    }

    @Test
    public void anEmptyAnswerOrAFailureKeepsTheListAndTellsWhy() {
        VehicleList list = TestSupport.vehicleList();
        final SwipeRefreshLayout swipe = list.findViewById(R.id.idautorefreshlayout);
        // Company 9 has no vehicles on the server, so the reload gets an empty answer and only
        // shows a toast.
        new SessionManager(list).setCompanyId("9");
        list.findViewById(R.id.refresh).performClick();
        TestSupport.idleUntil(() -> !swipe.isRefreshing());
        assertEquals("No Data Available", ShadowToast.getTextOfLatestToast());

        // With no active network the reload fails, and the toast joins the generic error with the
        // connection message.
        shadowOf((ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        list.findViewById(R.id.refresh).performClick();
        TestSupport.idleUntil(() -> !swipe.isRefreshing());
        assertEquals("Internal error. Please try later.No Internet Connection", ShadowToast.getTextOfLatestToast());
        // Neither failed reload changed the four rows or the shared list, and nothing was saved to
        // jsonview.json.
        assertEquals(4, rows(list).getAdapter().getItemCount());
        assertEquals(4, MyApplication.getInstance().getVehiclelist().size());
        assertNull(StorageJsonHelper.read(list, "jsonview.json"));
    }

    @Test
    public void theFilterPanelPieSwitchAndSortToggle() {
        VehicleList list = TestSupport.vehicleList();
        View panel = list.findViewById(R.id.transparentlayout);
        PieChart pie = list.findViewById(R.id.piechart);
        list.findViewById(R.id.idfilter).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Slice values before any switch, after one press and after two: the second press brings
        // the first values back.
        float[][] slices = {{8, 15}, {0, 0}, {8, 15}};
        for (float[] slice : slices) {
            PieDataSet data = pie.getData().getDataSet();
            assertEquals(slice[0], data.getYVals().get(0).getVal(), 0);
            assertEquals(slice[1], data.getYVals().get(1).getVal(), 0);
            list.findViewById(R.id.switchCompat).performClick();
        }
        // Tapping the panel's refresh layout hides the panel again.
        list.findViewById(R.id.linearlayoutrefresh).performClick();
        assertEquals(View.GONE, panel.getVisibility());

        // The sort button toggles, and each press toasts the new state with the texts as the
        // screen spells them; neither press closes the screen.
        list.findViewById(R.id.idshort).performClick();
        assertEquals("Shorting Enabled", ShadowToast.getTextOfLatestToast());
        list.findViewById(R.id.idshort).performClick();
        assertEquals("Shorting Desabled", ShadowToast.getTextOfLatestToast());
        assertFalse(list.isFinishing());
    }
}
