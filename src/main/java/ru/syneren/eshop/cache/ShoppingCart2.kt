package ru.syneren.eshop.cache

/**
 * The cart count is set and removed per product id.
 */
interface ShoppingCart2 {
    fun observeCart(): f.f.a.b<CartItem>
    fun setCount(productId: String, count: Int)
    fun removeFromCart(productId: String)
}
