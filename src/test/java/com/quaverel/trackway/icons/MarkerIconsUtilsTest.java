/*
 * Checks that bearingBetweenLocations gives degrees clockwise from north, within 0 to 360, for the
 * four compass points and a diagonal seen from the origin, and that a step across the 180th
 * meridian reads as due east.
 */
package com.quaverel.trackway.icons;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MarkerIconsUtilsTest {

    @Test
    public void theBearingIsClockwiseFromNorthInZeroTo360AndCrosses180TheShortWay() {
        LatLng origin = new LatLng(0, 0);
        assertEquals(0, MarkerIconsUtils.bearingBetweenLocations(origin, new LatLng(1, 0)), 0.01);
        assertEquals(90, MarkerIconsUtils.bearingBetweenLocations(origin, new LatLng(0, 1)), 0.01);
        assertEquals(180, MarkerIconsUtils.bearingBetweenLocations(origin, new LatLng(-1, 0)), 0.01);
        // Expecting 270 rather than -90 pins the result into the 0 to 360 range.
        assertEquals(270, MarkerIconsUtils.bearingBetweenLocations(origin, new LatLng(0, -1)), 0.01);
        assertEquals(45, MarkerIconsUtils.bearingBetweenLocations(origin, new LatLng(1, 1)), 0.01);
        // Eastwards over the 180th meridian, not westwards round the world.
        assertEquals(90, MarkerIconsUtils.bearingBetweenLocations(new LatLng(0, 179.5), new LatLng(0, -179.5)), 0.01);
    }
}
