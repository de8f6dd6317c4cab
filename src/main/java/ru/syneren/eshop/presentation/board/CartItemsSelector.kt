/*
 * Maps a CartItemsView to a bound, writable reference to its products list property.
 */
package ru.syneren.eshop.presentation.board

import kotlin.reflect.KMutableProperty0
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart

private object CartItemsSelector : (CartItemsView) -> KMutableProperty0<List<ShoppingCart.Item>> {
    override fun invoke(view: CartItemsView) = view::products
}
