package ru.syneren.eshop.ui.shops

import client.Shop

/**
 * Observes the shops list
 * And when it changes, maps the shops to markers
 */
class ShopsMapLocationsObserver(val fragment: ShopsMapFragment) : Function1<List<Shop>, Unit> {
    override fun invoke(shops: List<Shop>) = onLocationsLoaded(shops)

    private fun onLocationsLoaded(shops: List<Shop>) {
        fragment.apply {
            // Markers are built from the fragment's mapShops once the map is ready, not from the
            // passed list.
            mapFragment.getMapAsync(ShopsMapMarkersCallback(this@ShopsMapLocationsObserver))
        }
    }
}
