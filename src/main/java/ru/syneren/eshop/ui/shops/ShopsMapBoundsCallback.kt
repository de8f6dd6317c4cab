/*
 * Once the map is ready, builds the collected bounds and animates the camera to fit them, inset by
 * the fragment's map padding.
 */
package ru.syneren.eshop.ui.shops

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLngBounds

class ShopsMapBoundsCallback(
    private val owner: ShopsMapLocationsBoundsHandler,
    private val boundsBuilder: LatLngBounds.Builder
) : OnMapReadyCallback {

    override fun onMapReady(map: GoogleMap) {
        // build() throws if no point was included, so this callback is created only for non-empty
        // location lists.
        val bound = boundsBuilder.build()
        try {
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bound, owner.fragment.mapPadding))
        } catch (e: Exception) {
            // Camera errors are logged, not rethrown, and only when the logger exists.
            ShopsMapFragment.logger?.error(e)
        }
    }
}
