/*
 * Binds one previous and one current blocks state so fields can be checked with
 * ValidationUtils.validateAllReversed.
 */
package ru.syneren.eshop.presentation.orderCreation

import ru.syneren.eshop.entity.shoppingCart.validation.Field
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState

class BackwardValidator(private val previousState: OrderCreationBlocksState,
                        private val currentState: OrderCreationBlocksState) {

    /**
     * Compares each field's validity across both states, stopping at the first mismatch; no fields
     * gives true.
     */
    fun validate(vararg validators: Field<*>): Boolean =
            ValidationUtils.validateAllReversed(previousState, currentState, *validators)

}
