/*
 * Stand-in for play-services-maps' BitmapDescriptorFactory (the maps draw only with Google Play
 * services on a device): marker images from bitmaps. As with the real factory, MapsInitializer must
 * have run first.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private static volatile boolean initialized;

    private BitmapDescriptorFactory() {
    }

    /** Called by MapsInitializer.initialize. */
    public static void standInInitialize() {
        initialized = true;
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        if (!initialized) throw new NullPointerException("IBitmapDescriptorFactory is not initialized");
        if (image == null) throw new NullPointerException("image must not be null");
        return new BitmapDescriptor(image);
    }
}
