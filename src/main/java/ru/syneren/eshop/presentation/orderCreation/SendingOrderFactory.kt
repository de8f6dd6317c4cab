/*
 * Returns a SendingOrderProperty over the given view, so callers can read and set that view's
 * isSendingOrder flag.
 */
package ru.syneren.eshop.presentation.orderCreation

import kotlin.reflect.KMutableProperty0

internal object SendingOrderFactory : (OrderCreationView) -> KMutableProperty0<Boolean> {

    override fun invoke(view: OrderCreationView): KMutableProperty0<Boolean> =
        SendingOrderProperty(view) as KMutableProperty0<Boolean>
}
