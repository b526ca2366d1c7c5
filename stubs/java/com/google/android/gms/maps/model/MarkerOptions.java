// Stand-in for the Google Maps SDK's MarkerOptions (the SDK needs Google Play services on a
// device), written from the app's calls.
package com.google.android.gms.maps.model;

/**
 * What a new marker looks like. The plain map view takes no touches and draws every marker as a
 * pin, so draggable and icon are accepted and not kept.
 */
public final class MarkerOptions {

    LatLng position;
    String title;
    String snippet;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
