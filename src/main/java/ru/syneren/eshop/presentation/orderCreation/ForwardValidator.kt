/*
 * Binds one previous and one current blocks state for ValidationUtils.validateAll, which requires
 * every given field to have the same value in both.
 */
package ru.syneren.eshop.presentation.orderCreation

import ru.syneren.eshop.entity.shoppingCart.validation.Field
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState

class ForwardValidator(private val previousState: OrderCreationBlocksState,
                       private val currentState: OrderCreationBlocksState) {

    fun validate(vararg validators: Field<*>): Boolean = ValidationUtils.validateAll(previousState, currentState, *validators)

}
