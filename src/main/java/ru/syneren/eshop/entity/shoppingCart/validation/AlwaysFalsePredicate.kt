/*
 * Predicate on any non-null value that rejects every input.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

object AlwaysFalsePredicate : (Any) -> Boolean {
    override fun invoke(value: Any): Boolean = false
}
