/*
 * Holds two form states, the first possibly null, and checks them against the given fields by
 * passing both states and the fields to ValidationUtils.validateAllReversed.
 */
package ru.syneren.eshop.presentation.orderCreation

import ru.syneren.eshop.entity.shoppingCart.validation.Field
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState

class ValidationPairCheck(
    private val first: OrderCreationBlocksState?,
    private val second: OrderCreationBlocksState
) : (Array<out Field<*>>) -> Boolean {
    override fun invoke(validators: Array<out Field<*>>): Boolean {
        return ValidationUtils.validateAllReversed(first, second, *validators)
    }

    /**
     * Vararg form of invoke, so callers can list the fields directly.
     */
    fun validate(vararg validators: Field<*>): Boolean = invoke(validators)
}
