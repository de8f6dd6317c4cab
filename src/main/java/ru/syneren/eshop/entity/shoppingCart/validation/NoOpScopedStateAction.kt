/*
 * Action over a ScopedState that ignores its input and returns true.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

internal object NoOpScopedStateAction: (ScopedState) -> Boolean {
    override fun invoke(it: ScopedState): Boolean = true
}
