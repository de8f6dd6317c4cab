/*
 * Stand-in for play-services-maps' CameraUpdateFactory (the maps draw only with Google Play services
 * on a device): camera moves, worked out as the real map does on its Web Mercator plane of 256 dp
 * tiles. Only the members the app calls.
 */
package com.google.android.gms.maps;

import android.view.View;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private static final double TILE_DP = 256.0;
    private static final double MAX_LATITUDE = 85.05112878;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate(map -> cameraPosition);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(map -> new CameraPosition(latLng, zoom));
    }

    /**
     * The camera centred on the bounds at the greatest zoom that shows them whole inside the map's
     * view less padding pixels on each side. Like the real one, it needs the map laid out.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(map -> {
            View view = map.view;
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. "
                        + "Most likely, layout has not yet occured for the map view.");
            }
            float density = view.getResources().getDisplayMetrics().density;
            double widthDp = (view.getWidth() - 2.0 * padding) / density;
            double heightDp = (view.getHeight() - 2.0 * padding) / density;
            if (widthDp <= 0 || heightDp <= 0) {
                throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): View size is too small after padding is applied.");
            }
            double west = bounds.southwest.longitude;
            double east = bounds.northeast.longitude;
            double lngSpan = east >= west ? east - west : east + 360.0 - west;
            double south = mercatorY(bounds.southwest.latitude);
            double north = mercatorY(bounds.northeast.latitude);
            // Parts of the world's width the bounds take, across and up.
            double xPart = lngSpan / 360.0;
            double yPart = (north - south) / (2 * Math.PI);
            double zoom = Math.min(zoomFor(widthDp, xPart), zoomFor(heightDp, yPart));
            LatLng center = new LatLng(Math.toDegrees(Math.atan(Math.sinh((south + north) / 2))), west + lngSpan / 2);
            return new CameraPosition(center, (float) zoom);
        });
    }

    private static double mercatorY(double latitude) {
        double lat = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return Math.log(Math.tan(Math.PI / 4 + lat / 2));
    }

    private static double zoomFor(double sizeDp, double worldPart) {
        if (worldPart <= 0) return GoogleMap.MAX_ZOOM;
        return Math.log(sizeDp / (TILE_DP * worldPart)) / Math.log(2);
    }
}
