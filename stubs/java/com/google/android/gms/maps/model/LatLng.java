// Stand-in for the Google Maps SDK's LatLng (the SDK needs Google Play services on a device),
// written from the app's calls.
package com.google.android.gms.maps.model;

/** A point on the earth in degrees. */
public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
