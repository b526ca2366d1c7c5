// Stand-in for MPAndroidChart 2.x's ColorTemplate (that version is not served here), written from
// the app's calls.
package com.github.mikephil.charting.utils;

public final class ColorTemplate {

    /** Five pastel colours: green, yellow, orange, blue, pink. */
    public static final int[] VORDIPLOM_COLORS = {0xffc0ff8c, 0xfffff78c, 0xffffd08c, 0xff8ceaff, 0xffff8c9d};

    private ColorTemplate() {
    }
}
