/*
 * Maps a shops map view to its three-argument show-on-map listener, not to a property reference.
 */
package ru.syneren.eshop.presentation.shops

internal object MapSelectGetter : Function1<ShopsMapView, (Double, Double, String) -> Unit> {

    override fun invoke(it: ShopsMapView): (Double, Double, String) -> Unit {
        return it.showOnMapListener
    }

}
