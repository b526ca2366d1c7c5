// Stand-in for the Google Maps SDK's Marker (the SDK needs Google Play services on a device),
// written from the app's calls.
package com.google.android.gms.maps.model;

import android.view.View;

import java.util.List;

/** A marker on the map; every change redraws the map view. */
public final class Marker {

    private final List<Marker> markers;
    private final View mapView;
    private LatLng position;
    private float rotation;
    private String title;
    private final String snippet;
    private boolean infoWindowShown;

    /** Made by GoogleMap.addMarker: markers is the map's list it is on, mapView the view it is drawn in. */
    public Marker(MarkerOptions options, List<Marker> markers, View mapView) {
        this.markers = markers;
        this.mapView = mapView;
        position = options.position;
        title = options.title;
        snippet = options.snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        mapView.invalidate();
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
        mapView.invalidate();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        mapView.invalidate();
    }

    public String getSnippet() {
        return snippet;
    }

    /** Shows this marker's title; as on the real map, only one info window is shown at a time. */
    public void showInfoWindow() {
        for (Marker marker : markers) {
            marker.infoWindowShown = marker == this;
        }
        mapView.invalidate();
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        markers.remove(this);
        mapView.invalidate();
    }
}
