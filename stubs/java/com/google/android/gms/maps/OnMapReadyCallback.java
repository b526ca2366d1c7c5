// Stand-in for the Google Maps SDK's OnMapReadyCallback (the SDK needs Google Play services on a
// device), written from the app's calls.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
