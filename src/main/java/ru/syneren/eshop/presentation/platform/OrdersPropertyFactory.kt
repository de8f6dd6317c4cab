/*
 * Maps an orders view to a bound reference to its orders list; the type is nullable, so null can
 * be read or written through it.
 */
package ru.syneren.eshop.presentation.platform

import client.OrderPreview
import kotlin.reflect.KMutableProperty0

private object OrdersPropertyFactory : (OrdersView) -> KMutableProperty0<List<OrderPreview>?> {
    override fun invoke(view: OrdersView): KMutableProperty0<List<OrderPreview>?> {
        return view::orders
    }
}
