/*
 * Compares two order fields with their own equals, for use as the diff item test.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views

import client.OrderField

object ItemEqualityFunction : Function2<OrderField, OrderField, Boolean> {

    override fun invoke(p1: OrderField, p2: OrderField): Boolean {
        return p1 == p2
    }

}
