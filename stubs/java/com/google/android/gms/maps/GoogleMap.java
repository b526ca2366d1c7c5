// Stand-in for the Google Maps SDK's GoogleMap (the SDK needs Google Play services on a device
// and is a renderer), written from the app's calls.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps what the app puts on the map (markers, lines, circles, camera, map type, zoom limits) and
 * paints it on a plain map view: a background in the map type's colour with the circles, lines and
 * markers projected around the camera target (Web-Mercator-like, 256 * 2^zoom pixels round the
 * world). Camera moves apply at once; the camera-idle listener is called on the main thread after
 * the moves in progress, as on the real map.
 */
public class GoogleMap {

    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    /** Background of each map type, by MAP_TYPE_*. */
    private static final int[] BACKGROUNDS = {0xfff5f5f5, 0xffece6d8, 0xff3d4f35, 0xffdde3c3, 0xff4a5a3f};
    private static final double METRES_PER_DEGREE = 111320;

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    final View view;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable idle = new Runnable() {
        @Override
        public void run() {
            if (onCameraIdleListener != null) {
                onCameraIdleListener.onCameraIdle();
            }
        }
    };
    private CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(0, 0)).zoom(2).build();
    private float minZoom = 2;
    private float maxZoom = 21;
    private int mapType = MAP_TYPE_NORMAL;
    private OnCameraMoveListener onCameraMoveListener;
    private OnCameraIdleListener onCameraIdleListener;

    GoogleMap(Context context) {
        view = new PlainMapView(context);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, view);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        view.invalidate();
        return circle;
    }

    /** Removes every marker, line and circle. */
    public void clear() {
        markers.clear();
        polylines.clear();
        circles.clear();
        view.invalidate();
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    public List<Circle> getCircles() {
        return Collections.unmodifiableList(circles);
    }

    public void moveCamera(CameraUpdate update) {
        float zoom = Float.isNaN(update.zoom) ? cameraPosition.zoom : update.zoom;
        zoom = Math.max(minZoom, Math.min(maxZoom, zoom));
        cameraPosition = new CameraPosition.Builder().target(update.target).zoom(zoom).build();
        view.invalidate();
        if (onCameraMoveListener != null) {
            onCameraMoveListener.onCameraMove();
        }
        handler.removeCallbacks(idle);
        handler.post(idle);
    }

    /** The plain map does not animate: the camera moves at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setMinZoomPreference(float minZoom) {
        this.minZoom = minZoom;
    }

    public void setMaxZoomPreference(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMoveListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        view.invalidate();
    }

    /** The plain map view. */
    private class PlainMapView extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;

        PlainMapView(Context context) {
            super(context);
            density = context.getResources().getDisplayMetrics().density;
        }

        private double pixelsPerDegree() {
            return 256 * Math.pow(2, cameraPosition.zoom) / 360;
        }

        private double mercatorY(double latitude) {
            return Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)));
        }

        private PointF project(LatLng latLng) {
            double scale = pixelsPerDegree();
            LatLng target = cameraPosition.target;
            return new PointF(
                    (float) (getWidth() / 2.0 + (latLng.longitude - target.longitude) * scale),
                    (float) (getHeight() / 2.0 - (mercatorY(latLng.latitude) - mercatorY(target.latitude)) * scale));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // MAP_TYPE_NONE still paints a light grey background here, whereas the real map shows
            // no base tiles for that type; a map type outside 0 to 4 is out of range for this
            // array and throws.
            canvas.drawColor(BACKGROUNDS[mapType]);
            for (Circle circle : circles) {
                PointF center = project(circle.getCenter());
                float radius = (float) (circle.getRadius() / METRES_PER_DEGREE
                        / Math.cos(Math.toRadians(circle.getCenter().latitude)) * pixelsPerDegree());
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(circle.getFillColor());
                canvas.drawCircle(center.x, center.y, radius, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2 * density);
                paint.setColor(circle.getStrokeColor());
                canvas.drawCircle(center.x, center.y, radius, paint);
            }
            for (Polyline polyline : polylines) {
                Path path = new Path();
                for (LatLng point : polyline.getPoints()) {
                    PointF p = project(point);
                    if (path.isEmpty()) {
                        path.moveTo(p.x, p.y);
                    } else {
                        path.lineTo(p.x, p.y);
                    }
                }
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(polyline.getWidth());
                paint.setColor(polyline.getColor());
                canvas.drawPath(path, paint);
            }
            for (Marker marker : markers) {
                PointF p = project(marker.getPosition());
                canvas.save();
                canvas.rotate(marker.getRotation(), p.x, p.y);
                Path pin = new Path();
                pin.moveTo(p.x, p.y);
                pin.lineTo(p.x - 6 * density, p.y - 14 * density);
                pin.lineTo(p.x + 6 * density, p.y - 14 * density);
                pin.close();
                pin.addCircle(p.x, p.y - 16 * density, 8 * density, Path.Direction.CW);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0xffe53935);
                canvas.drawPath(pin, paint);
                canvas.restore();
                // Only the title is written here, on a white box beside the pin; the real map's
                // default info window also shows the snippet under the title, which this view
                // never draws.
                if (marker.isInfoWindowShown() && marker.getTitle() != null) {
                    paint.setTextSize(14 * density);
                    float x = p.x + 14 * density;
                    float y = p.y - 12 * density;
                    float padding = 4 * density;
                    paint.setColor(0xffffffff);
                    canvas.drawRect(x - padding, y + paint.ascent() - padding,
                            x + paint.measureText(marker.getTitle()) + padding, y + paint.descent() + padding, paint);
                    paint.setColor(0xff000000);
                    canvas.drawText(marker.getTitle(), x, y, paint);
                }
            }
        }
    }
}
