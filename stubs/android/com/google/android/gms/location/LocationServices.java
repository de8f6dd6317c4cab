/*
 * Stand-in for play-services-location's LocationServices (the fused location provider locates only
 * with Google Play services on a device): hands out the stand-in FusedLocationProviderClient. Only
 * the members the app calls.
 */
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
