/*
 * Matches cart items by product id only, so two entries for the same product count as one item
 * even when quantity or prices differ.
 */
package ru.syneren.eshop.ui.shoppingCart.cart.adapters

import ru.syneren.eshop.entity.shoppingCart.ShoppingCart

internal object ItemProductComparator : (ShoppingCart.Item, ShoppingCart.Item) -> Boolean {
    override fun invoke(o1: ShoppingCart.Item, o2: ShoppingCart.Item): Boolean {
        return o1.product.id == o2.product.id
    }
}
