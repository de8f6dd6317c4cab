/*
 * Wraps a predicate that decides whether a value counts as blank, and shares three instances: one
 * that never reports blank, one for null, and one for null or whitespace-only strings.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

/**
 * The in variance lets the BlankChecker<Any?> instances serve fields of any value type.
 */
class BlankChecker<in T>(
    val predicate: (T) -> Boolean
) {
    companion object {
        private val anyValidator = BlankChecker<Any?>(predicate = { false })

        private val nullableValidator = BlankChecker<Any?>(predicate = { it == null })

        private val stringValidator = BlankChecker<String?>(predicate = { it.isNullOrBlank() })

        fun anyValidator(): BlankChecker<Any?> {
            return anyValidator
        }

        fun nullableValidator(): BlankChecker<Any?> {
            return nullableValidator
        }

        fun stringValidator(): BlankChecker<String?> {
            return stringValidator
        }
    }
}
