/*
 * Map-ready callback that animates the camera to the given location at a fixed zoom of 13,
 * converting the location to a LatLng through the fragment.
 */
package ru.syneren.eshop.ui.shops

import client.GeneratedLocation
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

class ShopsMapMoveToLocationCallback(
    private val owner: ShopsMapLocationSelector,
    private val location: GeneratedLocation
) : OnMapReadyCallback {

    override fun onMapReady(map: GoogleMap) {
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(owner.fragment.getShopLatLngOf(location), 13f))
    }
}
