/*
 * Stand-in for play-services-maps' BitmapDescriptor (the maps draw only with Google Play services on
 * a device): the image a marker is drawn with, made by BitmapDescriptorFactory.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
