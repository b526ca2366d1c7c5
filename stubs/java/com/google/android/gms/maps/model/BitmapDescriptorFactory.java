// Stand-in for the Google Maps SDK's BitmapDescriptorFactory (the SDK needs Google Play services
// on a device), written from the app's calls.
package com.google.android.gms.maps.model;

/** Makes marker images; works before any map exists. */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
