/*
 * Sets up the map: enables my-location through the fragment, hides the toolbar and location
 * button, installs the marker and map click handlers, then notifies the presenter.
 */
package ru.syneren.eshop.ui.shops

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

class ShopsMapReadyCallback(val fragment: ShopsMapFragment) : OnMapReadyCallback {

    override fun onMapReady(map: GoogleMap) {
        with(fragment) { map.enableMyLocationOf() }
        map.uiSettings.setMapToolbarEnabled(false)
        map.uiSettings.setMyLocationButtonEnabled(false)
        map.setOnMarkerClickListener(ShopsMapMarkerClickListener(this))
        map.setOnMapClickListener(ShopsMapMapClickListener(this))
        fragment.presenter.onReady()
    }

}
