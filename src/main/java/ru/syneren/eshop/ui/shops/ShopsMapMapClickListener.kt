package ru.syneren.eshop.ui.shops

import com.google.android.gms.maps.c
import com.google.android.gms.maps.model.LatLng

/**
 * Fires when user clicks the map
 * So we clear selected shop if any here
 */
class ShopsMapMapClickListener(val parent: ShopsMapReadyCallback) : c {
    override fun t(latLng: LatLng) {
        parent.fragment.presenter.clearSelectedShop()
    }

}
