/*
 * Stand-in for play-services-maps' OnMapReadyCallback (the maps draw only with Google Play services
 * on a device): told the map once SupportMapFragment has it.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
