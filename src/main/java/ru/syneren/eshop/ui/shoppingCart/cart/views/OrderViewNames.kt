package ru.syneren.eshop.ui.shoppingCart.cart.views

import client.GeneratedOrderStatus
import client.OrderField
import ru.syneren.eshop.ui.shoppingCart.orderCreation.views.OrderFieldsAdapter

/** The status text an order row shows: the status title. */
internal val GeneratedOrderStatus.text: String get() = title

internal fun OrderFieldsAdapter.setFields(fields: List<OrderField>) = submitList(fields)
