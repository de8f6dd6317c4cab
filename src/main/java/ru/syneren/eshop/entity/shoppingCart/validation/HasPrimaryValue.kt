/*
 * True whenever the ScopedState has a non-null primaryValue.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

internal data object HasPrimaryValue : (ScopedState) -> Boolean {
    override fun invoke(scopedState: ScopedState): Boolean {
        return scopedState.primaryValue != null
    }
}
