/*
 * Cart item variant whose data-class equality compares id, iconUrl and title, with a shorter
 * "Sber(...)" string form.
 */
package ru.syneren.eshop.entity.shoppingCart

data class SberCartItem(
    override val id: String,
    override val iconUrl: String,
    override val title: String
) : CartItemBase(id, iconUrl, title) {

    override fun toString(): String = "Sber(id=$id, iconUrl=$iconUrl, title=$title)"
}
