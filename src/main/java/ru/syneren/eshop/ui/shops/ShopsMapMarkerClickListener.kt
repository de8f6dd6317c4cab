/*
 * Maps a clicked marker back to its shop and reports that shop to the presenter.
 */
package ru.syneren.eshop.ui.shops

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/**
 * Handles marker click, when users actually click a marker
 */
class ShopsMapMarkerClickListener(private val parent: ShopsMapReadyCallback) : GoogleMap.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker): Boolean {
        if (parent.fragment.getShopOfMarkerOf(marker) != null) {
            parent.fragment.presenter.onShopClicked(parent.fragment.getShopOfMarkerOf(marker)!!)
        }
        // Returning true consumes the click, which suppresses the map's default centering and info
        // window even when no shop matched.
        return true
    }

}
