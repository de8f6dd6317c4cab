/*
 * Declares remote cart calls to list items, add an item with a count, and remove one.
 */
package ru.syneren.eshop.cart.remote

import ru.syneren.eshop.entity.shoppingCart.ShoppingCart

interface CartRemoteApi {

    fun getItems(): List<ShoppingCart.Item>

    fun addItem(itemId: String, count: Int)

    fun removeItem(itemId: String)
}
