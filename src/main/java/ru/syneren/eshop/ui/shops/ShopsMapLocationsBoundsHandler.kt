/*
 * Adds every location to a bounds builder and, once the map is ready, passes the builder to a
 * callback that fits the camera.
 */
package ru.syneren.eshop.ui.shops

import client.GeneratedLocation
import com.google.android.gms.maps.model.LatLngBounds

/**
 * Moves the camera so that all given locations are visible
 */
class ShopsMapLocationsBoundsHandler(val fragment: ShopsMapFragment) : Function1<List<GeneratedLocation>, Unit> {
    override fun invoke(locations: List<GeneratedLocation>) = onLocationsReceived(locations)

    private fun onLocationsReceived(locations: List<GeneratedLocation>) {
        // An empty list is skipped entirely, because building bounds with no included points
        // throws.
        if (locations.isNotEmpty()) {
            val boundsBuilder = LatLngBounds.Builder()
            locations.forEach { boundsBuilder.include(fragment.getShopLatLngOf(it)) }
            fragment.mapFragment.getMapAsync(ShopsMapBoundsCallback(this, boundsBuilder))
        }
    }
}
