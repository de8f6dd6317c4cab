/*
 * True when the scoped state has a selected date.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

internal val hasSelectedDateRule: (ScopedState) -> Boolean = { it.selectedDate != null }
