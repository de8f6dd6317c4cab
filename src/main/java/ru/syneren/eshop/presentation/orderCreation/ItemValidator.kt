/*
 * Declares a check of one item against a state change whose previous state may be absent.
 */
package ru.syneren.eshop.presentation.orderCreation

import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState

interface ItemValidator<TItem> {

    fun isValid(item: TItem,
                previousState: OrderCreationBlocksState?,
                newState: OrderCreationBlocksState): Boolean

}
