/*
 * Wraps a CartItemsView so that reading or writing value goes straight to its products list, and
 * holds no state itself.
 */
package ru.syneren.eshop.presentation.board

import ru.syneren.eshop.entity.shoppingCart.ShoppingCart

internal class ProductsProperty(val receiver: CartItemsView) {

    var value: List<ShoppingCart.Item>
        get() = receiver.products
        set(value) {
            receiver.products = value
        }

}
