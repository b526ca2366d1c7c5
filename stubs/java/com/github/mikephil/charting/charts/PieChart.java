// Stand-in for MPAndroidChart 2.x's PieChart (that version is not served here), written from the
// app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * Draws the slices of its data, clockwise from the top, in the data set's colours, each with its
 * percentage and x label, around an optional hole holding the centre text. A tap on a slice
 * selects it for the listener; a tap elsewhere selects nothing.
 */
public class PieChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private PieData data;
    private String description = "Description";
    private boolean drawHole = true;
    private float holeRadius = 50;
    private float transparentCircleRadius = 55;
    private String centerText;
    private OnChartValueSelectedListener listener;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public PieData getData() {
        return data;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    /** An empty description draws none. */
    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean drawHole) {
        this.drawHole = drawHole;
        invalidate();
    }

    /** In percent of the pie's radius. */
    public void setTransparentCircleRadius(float transparentCircleRadius) {
        this.transparentCircleRadius = transparentCircleRadius;
        invalidate();
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float holeRadius) {
        this.holeRadius = holeRadius;
        invalidate();
    }

    public void setCenterText(String centerText) {
        this.centerText = centerText;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /** Shows the chart at once, without animating. */
    public void animateXY(int durationX, int durationY) {
        invalidate();
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f - 8 * density;
    }

    private float total() {
        float total = 0;
        for (Entry entry : data.getDataSet().getYVals()) {
            total += entry.getVal();
        }
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = radius();
        if (data != null && total() > 0) {
            PieDataSet dataSet = data.getDataSet();
            List<Entry> entries = dataSet.getYVals();
            int[] colors = dataSet.getColors();
            float total = total();
            RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
            float angle = 270;
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < entries.size(); i++) {
                float sweep = entries.get(i).getVal() / total * 360;
                paint.setColor(colors[i % colors.length]);
                canvas.drawArc(oval, angle, sweep, true, paint);
                angle += sweep;
            }
            if (drawHole) {
                paint.setColor(0x64ffffff);
                canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100, paint);
                paint.setColor(0xffffffff);
                canvas.drawCircle(cx, cy, radius * holeRadius / 100, paint);
            }
            float labelRadius = drawHole ? radius * (1 + holeRadius / 100) / 2 : radius * 0.6f;
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(data.getValueTextSize() * density);
            paint.setColor(data.getValueTextColor());
            angle = 270;
            for (Entry entry : entries) {
                float sweep = entry.getVal() / total * 360;
                double middle = Math.toRadians(angle + sweep / 2);
                float x = cx + (float) (labelRadius * Math.cos(middle));
                float y = cy + (float) (labelRadius * Math.sin(middle));
                // This stub hands the slice's share in percent to the formatter; MPAndroidChart
                // 2.x draws the entry's raw value there unless percent values are switched on.
                float percent = entry.getVal() / total * 100;
                String value = data.getValueFormatter() == null ? String.valueOf(percent)
                        : data.getValueFormatter().getFormattedValue(percent);
                canvas.drawText(value, x, y, paint);
                canvas.drawText(data.getXVals().get(entry.getXIndex()), x, y + paint.getTextSize(), paint);
                angle += sweep;
            }
        }
        if (drawHole && centerText != null) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(12 * density);
            paint.setColor(0xff000000);
            canvas.drawText(centerText, cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
        }
        if (description != null && !description.isEmpty()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setTextSize(9 * density);
            paint.setColor(0xff000000);
            canvas.drawText(description, getWidth() - 4 * density, getHeight() - 4 * density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This stub reads only the lifted touch and never highlights a slice; in MPAndroidChart
        // 2.x a drag turns the pie and the selected slice is drawn shifted outward.
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            float dx = event.getX() - getWidth() / 2f;
            float dy = event.getY() - getHeight() / 2f;
            float distance = (float) Math.hypot(dx, dy);
            float radius = radius();
            if (data == null || total() <= 0 || distance > radius
                    || (drawHole && distance < radius * holeRadius / 100)) {
                listener.onNothingSelected();
                return true;
            }
            // Degrees clockwise from the top, where the first slice starts.
            float angle = ((float) Math.toDegrees(Math.atan2(dy, dx)) + 90 + 360) % 360;
            float total = total();
            float start = 0;
            for (Entry entry : data.getDataSet().getYVals()) {
                start += entry.getVal() / total * 360;
                if (angle < start) {
                    // This stub passes a Highlight built without the slice's x index;
                    // MPAndroidChart 2.x passes one that holds the x index and data set of the
                    // tapped slice.
                    listener.onValueSelected(entry, 0, new Highlight());
                    return true;
                }
            }
            listener.onNothingSelected();
        }
        return true;
    }
}
