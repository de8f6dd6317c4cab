/*
 * Stand-in for play-services-maps' MapsInitializer (the maps draw only with Google Play services on
 * a device): readies BitmapDescriptorFactory, as the real one does before the map is shown.
 */
package com.google.android.gms.maps;

import android.content.Context;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        if (context == null) throw new NullPointerException("Context is null");
        BitmapDescriptorFactory.standInInitialize();
        return ConnectionResult.SUCCESS;
    }
}
