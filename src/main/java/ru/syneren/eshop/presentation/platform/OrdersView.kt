/*
 * Adds a nullable order list and an order-selection handler that takes a config.
 */
package ru.syneren.eshop.presentation.platform

import client.ConfigState
import client.OrderPreview
import ru.syneren.eshop.presentation.LoadingView

interface OrdersView : LoadingView {
    var orders: List<OrderPreview>?
    val onOrderSelected: (OrderPreview, ConfigState) -> Unit
}
