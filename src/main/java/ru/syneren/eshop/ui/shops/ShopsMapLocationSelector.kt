/*
 * Function the fragment calls with a location. It waits for the map asynchronously, then hands the
 * location to a move-camera callback.
 */
package ru.syneren.eshop.ui.shops

import client.GeneratedLocation

/**
 * Moves the camera to the selected location
 */
class ShopsMapLocationSelector(val fragment: ShopsMapFragment) : Function1<GeneratedLocation, Unit> {
    override fun invoke(location: GeneratedLocation) = onLocationSelected(location)

    private fun onLocationSelected(location: GeneratedLocation) {
        fragment.mapFragment.getMapAsync(ShopsMapMoveToLocationCallback(this, location))
    }

}
