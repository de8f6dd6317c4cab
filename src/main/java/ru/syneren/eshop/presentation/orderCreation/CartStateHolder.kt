package ru.syneren.eshop.presentation.orderCreation

import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState

/**
 * Implementers hold one blocks state that callers may replace whole; null while none is stored.
 */
interface CartStateHolder {
    fun getCart(): OrderCreationBlocksState?
    fun setCart(state: OrderCreationBlocksState)
}
