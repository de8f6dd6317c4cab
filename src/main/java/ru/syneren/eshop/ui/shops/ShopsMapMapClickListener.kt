package ru.syneren.eshop.ui.shops

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

/**
 * Fires when user clicks the map
 * So we clear selected shop if any here
 */
class ShopsMapMapClickListener(val parent: ShopsMapReadyCallback) : GoogleMap.OnMapClickListener {
    override fun onMapClick(latLng: LatLng) {
        parent.fragment.presenter.clearSelectedShop()
    }

}
