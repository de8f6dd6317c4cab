/*
 * Passes only if the fields pass the from check and then the to check; a from failure skips the to
 * check.
 */
package ru.syneren.eshop.presentation.orderCreation

import ru.syneren.eshop.entity.shoppingCart.validation.Field

internal class ValidateBoth(
    private val from: ValidateFromState,
    private val to: ValidateToState
){

    operator fun invoke(vararg validators: Field<*>): Boolean = validateBoth(*validators)

    fun validateBoth(vararg validators: Field<*>): Boolean =
        from(*validators) && to(*validators)
}
