// Stand-in for android-maps-utils' ClusterManager (the real clustering needs the real Google map),
// written from the app's calls.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Places its items on the map each time the camera comes to rest: items closer together than
 * about 50 px at the current zoom share one marker at their mean position, titled with their
 * count; a lone item gets its own marker with its title and snippet.
 */
public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener {

    private static final double CLUSTER_DISTANCE_PX = 50;

    private final GoogleMap map;
    private final List<T> items = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
    }

    /** Adds the items; they are placed at the next camera idle. */
    public void addItems(Collection<T> items) {
        this.items.addAll(items);
    }

    @Override
    public void onCameraIdle() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        double pixelsPerDegree = 256 * Math.pow(2, map.getCameraPosition().zoom) / 360;
        List<T> left = new ArrayList<>(items);
        while (!left.isEmpty()) {
            LatLng first = left.get(0).getPosition();
            List<T> group = new ArrayList<>();
            for (Iterator<T> it = left.iterator(); it.hasNext(); ) {
                T item = it.next();
                double dx = (item.getPosition().longitude - first.longitude) * pixelsPerDegree;
                double dy = (item.getPosition().latitude - first.latitude) * pixelsPerDegree;
                if (Math.hypot(dx, dy) < CLUSTER_DISTANCE_PX) {
                    group.add(item);
                    it.remove();
                }
            }
            MarkerOptions options;
            if (group.size() == 1) {
                T item = group.get(0);
                options = new MarkerOptions().position(item.getPosition()).title(item.getTitle()).snippet(item.getSnippet());
            } else {
                double latitude = 0;
                double longitude = 0;
                for (T item : group) {
                    latitude += item.getPosition().latitude;
                    longitude += item.getPosition().longitude;
                }
                options = new MarkerOptions().position(new LatLng(latitude / group.size(), longitude / group.size()))
                        .title(String.valueOf(group.size()));
            }
            markers.add(map.addMarker(options));
        }
    }
}
