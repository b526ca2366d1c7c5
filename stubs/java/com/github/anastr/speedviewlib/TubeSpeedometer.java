// Stand-in for speedviewlib's TubeSpeedometer (that library is not served here), written from the
// app's calls.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A speed gauge from 0 to 100: a tube along a 270 degree arc, filled in proportion to the speed,
 * with the speed written in the middle.
 */
public class TubeSpeedometer extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float speed;

    public TubeSpeedometer(Context context) {
        this(context, null);
    }

    public TubeSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getSpeed() {
        return speed;
    }

    /** Shows the speed, held to 0..100. */
    public void speedTo(float speed) {
        this.speed = Math.max(0, Math.min(100, speed));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float tube = size / 8;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2 - tube / 2;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(tube);
        paint.setColor(0xff757575);
        canvas.drawArc(oval, 135, 270, false, paint);
        paint.setColor(0xff00bcd4);
        canvas.drawArc(oval, 135, 270 * speed / 100, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 5);
        paint.setColor(0xff000000);
        canvas.drawText(String.valueOf(Math.round(speed)), cx, cy, paint);
        paint.setTextSize(size / 12);
        canvas.drawText("Km/h", cx, cy + size / 8, paint);
    }
}
