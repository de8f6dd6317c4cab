/*
 * The from check used by CartItemValidator and ValidateBoth: it forwards every given field,
 * together with the old state (null if none) and the new state, to ValidationUtils.validateAll.
 */
package ru.syneren.eshop.presentation.orderCreation

import ru.syneren.eshop.entity.shoppingCart.validation.Field
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState

internal class ValidateFromState(
    private val fromState: OrderCreationBlocksState?,
    private val toState: OrderCreationBlocksState
){

    operator fun invoke(vararg validators: Field<*>): Boolean = validateFrom(*validators)

    fun validateFrom(vararg validators: Field<*>): Boolean =
        ValidationUtils.validateAll(fromState, toState, *validators)
}
