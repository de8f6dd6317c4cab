/*
 * Treats two order groups as the same list entry when their ids are equal.
 */
package ru.syneren.eshop.ui.shoppingCart.cart.adapters

import client.ProductsGroup

internal object OrderIdComparator : (ProductsGroup, ProductsGroup) -> Boolean {
    override fun invoke(order1: ProductsGroup, order2: ProductsGroup): Boolean {
        return order1.id == order2.id
    }
}
