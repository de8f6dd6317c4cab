/*
 * Action over blocks state that ignores its input and returns true.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

internal object NoOpReceivingWayAction : (OrderCreationBlocksState) -> Boolean {
    override fun invoke(it: OrderCreationBlocksState): Boolean = true
}
