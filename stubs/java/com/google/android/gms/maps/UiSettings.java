// Stand-in for the Google Maps SDK's UiSettings (the SDK needs Google Play services on a device),
// written from the app's calls.
package com.google.android.gms.maps;

/**
 * The map's gesture and control switches. The plain map view takes no gestures and draws no
 * controls, so the settings are accepted and have no effect.
 */
public final class UiSettings {

    UiSettings() {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }
}
