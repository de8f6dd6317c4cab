/*
 * Maps a shops map view to its filters list reference, used as that property's state accessor.
 */
package ru.syneren.eshop.presentation.shops

import ru.syneren.eshop.entity.shops.ShopFilter
import kotlin.reflect.KMutableProperty0

internal object ShopFilterListGetter : Function1<ShopsMapView, KMutableProperty0<List<ShopFilter>>> {
    override fun invoke(it: ShopsMapView) = it::filters
}
