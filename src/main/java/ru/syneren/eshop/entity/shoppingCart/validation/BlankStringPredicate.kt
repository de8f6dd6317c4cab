/*
 * Predicate that is true for empty or whitespace-only strings.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

object BlankStringPredicate : (String) -> Boolean {
    override fun invoke(value: String): Boolean = value.isBlank()
}
