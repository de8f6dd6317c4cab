/*
 * Wraps the given view in a ViewFlagProperty and returns it cast to a mutable Boolean property
 * reference.
 */
package ru.syneren.eshop.presentation.orderCreation

import kotlin.reflect.KMutableProperty0

internal object IsSendingOrderFactory : (OrderCreationView) -> KMutableProperty0<Boolean> {

    override fun invoke(view: OrderCreationView): KMutableProperty0<Boolean> =
        ViewFlagProperty(view) as KMutableProperty0<Boolean>
}
