/*
 * Decides whether a field is mandatory for a given receiving way id.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

interface RequiredChecker {
    fun isRequired(wayId: String): Boolean
}
