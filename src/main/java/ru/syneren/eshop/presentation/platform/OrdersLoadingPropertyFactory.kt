/*
 * Maps an orders view to a bound, writable KMutableProperty0 for its isLoading flag.
 */
package ru.syneren.eshop.presentation.platform

import kotlin.reflect.KMutableProperty0

private object OrdersLoadingPropertyFactory : (OrdersView) -> KMutableProperty0<Boolean> {
    override fun invoke(view: OrdersView): KMutableProperty0<Boolean> {
        return view::isLoading
    }
}
