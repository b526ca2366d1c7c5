/*
 * A HorizontalScrollView holds one child, so a single LinearLayout is that child. setAdapter
 * clears it and adds every adapter view, bottom aligned.
 */
package com.quaverel.trackway.barchart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Lays the adapter's views side by side, bottom aligned, and scrolls sideways.
 */
public class HorizontalListView extends HorizontalScrollView {
    private final LinearLayout row;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setGravity(Gravity.BOTTOM);
        addView(row);
    }

    public void setAdapter(ListAdapter adapter) {
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // There is no recycling: each view is built with a null convertView, and all of them
            // stay in memory together.
            row.addView(adapter.getView(i, null, row));
        }
    }
}
