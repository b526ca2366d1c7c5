// Stand-in for MPAndroidChart 2.x's Highlight (that version is not served here), written from the
// app's calls.
package com.github.mikephil.charting.highlight;

/** The selection handed to OnChartValueSelectedListener; the app reads nothing from it. */
public class Highlight {
}
