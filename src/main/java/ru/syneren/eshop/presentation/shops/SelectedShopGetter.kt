/*
 * Maps a shops map view to a writable reference to its nullable selected shop.
 */
package ru.syneren.eshop.presentation.shops

import client.Shop
import kotlin.reflect.KMutableProperty0

internal object SelectedShopGetter : Function1<ShopsMapView, KMutableProperty0<Shop?>> {
    override fun invoke(it: ShopsMapView) = it::selectedShop
}
