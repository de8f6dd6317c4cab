/*
 * Sealed base declaring the id, icon URL and title that every cart item variant must override.
 */
package ru.syneren.eshop.entity.shoppingCart

sealed class CartItemBase(id: String, iconUrl: String, title: String) {
    abstract val id: String
    abstract val iconUrl: String
    abstract val title: String
}
