/*
 * Stand-in for play-services-maps' Marker (the maps draw only with Google Play services on a
 * device): a marker kept in memory by the stand-in GoogleMap, so a test can read where it is, the
 * object tagged to it and the image it is drawn with (getIcon, which the real Marker does not have;
 * null is the default marker image). Only the members the app calls, and those.
 */
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private Object tag;
    private BitmapDescriptor icon;

    /** Made by GoogleMap.addMarker. */
    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
