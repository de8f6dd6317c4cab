/*
 * Checks the given fields by passing the stored old state, which may be null, and the new state to
 * ValidationUtils.validateAll, with the same call as ValidateFromState.
 */
package ru.syneren.eshop.presentation.orderCreation

import ru.syneren.eshop.entity.shoppingCart.validation.Field
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState

internal class ValidateFromOnly(
    private val fromState: OrderCreationBlocksState?,
    private val toState: OrderCreationBlocksState
) {

    operator fun invoke(vararg validators: Field<*>): Boolean = validateFromOnly(*validators)

    fun validateFromOnly(vararg validators: Field<*>): Boolean =
        ValidationUtils.validateAll(fromState, toState, *validators)
}
