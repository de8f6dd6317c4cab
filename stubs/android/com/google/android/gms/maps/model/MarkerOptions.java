/*
 * Stand-in for play-services-maps' MarkerOptions (the maps draw only with Google Play services on a
 * device): what GoogleMap.addMarker makes a marker from. Only the members the app calls.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng latlng) {
        if (latlng == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        this.position = latlng;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
