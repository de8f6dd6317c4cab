/*
 * Cart rows observed as a SQLDelight query and changed by product id.
 */
package ru.syneren.eshop.cache

interface ShoppingCart {
    fun observeCart(): com.squareup.sqldelight.Query<CartItem>
    fun setCount(productId: String, count: Int)
    fun removeFromCart(productId: String)
}
