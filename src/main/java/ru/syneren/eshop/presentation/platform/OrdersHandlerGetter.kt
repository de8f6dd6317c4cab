/*
 * Returns the orders view's onOrderSelected callback as it is; callers invoke it with an order
 * preview and the config.
 */
package ru.syneren.eshop.presentation.platform

import client.ConfigState
import client.OrderPreview

private object OrdersHandlerGetter : (OrdersView) -> ((OrderPreview, ConfigState) -> Unit) {
    override fun invoke(view: OrdersView): (OrderPreview, ConfigState) -> Unit {
        return view.onOrderSelected
    }
}
