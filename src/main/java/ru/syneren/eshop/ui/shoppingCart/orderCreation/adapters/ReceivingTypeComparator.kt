/*
 * Identity rule for ReceivingTypeAdapter's diffing: two receiving ways count as one row when their
 * wayId values are equal.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.adapters

import client.OrderReceivingWayField

object ReceivingTypeComparator: (OrderReceivingWayField, OrderReceivingWayField) -> Boolean {
    override fun invoke(oldItem: OrderReceivingWayField, newItem: OrderReceivingWayField): Boolean {
        return oldItem.wayId == newItem.wayId
    }

}
