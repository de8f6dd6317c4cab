/*
 * Predicate on any type that is true only for null.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

object IsNullPredicate : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = value == null
}
