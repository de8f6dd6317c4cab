/*
 * Returns BlankChecker's three factory validators cast to Any or String type arguments. Because of
 * erasure the casts are not checked at runtime.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

object ValidatorFactory {
    @Suppress("UNCHECKED_CAST")
    fun anyValidator(): BlankChecker<Any> = BlankChecker.anyValidator() as BlankChecker<Any>

    @Suppress("UNCHECKED_CAST")
    fun nullableValidator(): BlankChecker<Any> = BlankChecker.nullableValidator() as BlankChecker<Any>

    @Suppress("UNCHECKED_CAST")
    fun stringValidator(): BlankChecker<String> = BlankChecker.stringValidator() as BlankChecker<String>
}
