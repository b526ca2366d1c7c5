// Stand-in for MPAndroidChart 2.x's PieDataSet (that version is not served here), written from
// the app's calls.
package com.github.mikephil.charting.data;

import java.util.List;

/** The slices' values and colours; the colours repeat when there are more slices. */
public class PieDataSet {

    private final List<Entry> yVals;
    private int[] colors = {0xff8ceaff};

    /** The label names the set in a legend, which this chart does not draw. */
    public PieDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals;
    }

    public List<Entry> getYVals() {
        return yVals;
    }

    public int[] getColors() {
        return colors;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }
}
