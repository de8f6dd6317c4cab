/*
 * Accepts a scoped state when selectedTime is set or selectedDate isn't a Day; a null date also
 * passes.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

import ru.syneren.eshop.entity.shoppingCart.receiving.Day

object ScopedAvailabilityPredicate : (ScopedState) -> Boolean {
    override fun invoke(scoped: ScopedState): Boolean = scoped.selectedTime != null || scoped.selectedDate !is Day
}
