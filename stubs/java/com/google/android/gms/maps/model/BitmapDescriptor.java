// Stand-in for the Google Maps SDK's BitmapDescriptor (the SDK needs Google Play services on a
// device), written from the app's calls.
package com.google.android.gms.maps.model;

/**
 * A marker image. The plain map view draws every marker as a pin, so it holds nothing; it only
 * lets the app's MarkerOptions.icon calls stand.
 */
public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
