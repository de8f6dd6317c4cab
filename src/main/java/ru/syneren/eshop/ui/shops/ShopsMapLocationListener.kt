/*
 * Success listener for a location request that passes the found coordinates to the presenter as a
 * GeneratedLocation.
 */
package ru.syneren.eshop.ui.shops

import android.location.Location
import client.GeneratedLocation
import com.google.android.gms.tasks.OnSuccessListener

class ShopsMapLocationListener<TResult: Any?>(private val fragment: ShopsMapFragment) : OnSuccessListener<Location> {
    override fun onSuccess(location: Location?) {
        // A null result is ignored, and the presenter is not called.
        location?.let {
            fragment.presenter.setLocation(
                GeneratedLocation(
                    it.latitude,
                    it.longitude
                )
            )
        }
    }
}
