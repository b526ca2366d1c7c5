// Stand-in for android-maps-utils' ClusterItem (the real clustering needs the real Google map),
// written from the app's calls.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

/** An item ClusterManager places on the map. */
public interface ClusterItem {

    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
