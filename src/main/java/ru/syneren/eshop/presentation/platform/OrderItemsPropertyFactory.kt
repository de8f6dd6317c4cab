/*
 * Maps an order-creation view to a bound, writable reference to its items list, letting callers
 * replace the whole List of ShoppingCart.Item through it.
 */
package ru.syneren.eshop.presentation.platform

import ru.syneren.eshop.entity.shoppingCart.ShoppingCart
import kotlin.reflect.KMutableProperty0

internal object OrderItemsPropertyFactory : (OrderCreationView) -> KMutableProperty0<List<ShoppingCart.Item>> {
    override fun invoke(view: OrderCreationView): KMutableProperty0<List<ShoppingCart.Item>> {
        return view::items
    }
}
