/*
 * Returns a PickupPopUpProperty over the given view, so callers can read and toggle its
 * isPickupPointsPopUpShowed flag.
 */
package ru.syneren.eshop.presentation.orderCreation

import kotlin.reflect.KMutableProperty0

internal object PickupPopUpFactory : (OrderCreationView) -> KMutableProperty0<Boolean> {

    override fun invoke(view: OrderCreationView): KMutableProperty0<Boolean> =
        PickupPopUpProperty(view) as KMutableProperty0<Boolean>
}
