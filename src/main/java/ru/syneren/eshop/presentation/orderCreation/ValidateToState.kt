/*
 * The to check used by CartItemValidator and ValidateBoth: it takes the same inputs as the from
 * check but delegates to ValidationUtils.validateAllReversed instead of validateAll.
 */
package ru.syneren.eshop.presentation.orderCreation

import ru.syneren.eshop.entity.shoppingCart.validation.Field
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState

internal class ValidateToState(
    private val fromState: OrderCreationBlocksState?,
    private val toState: OrderCreationBlocksState
) {

    operator fun invoke(vararg validators: Field<*>): Boolean = validateTo(*validators)

    fun validateTo(vararg validators: Field<*>): Boolean =
        ValidationUtils.validateAllReversed(fromState, toState, *validators)
}
