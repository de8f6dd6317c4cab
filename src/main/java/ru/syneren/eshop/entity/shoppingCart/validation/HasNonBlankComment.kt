/*
 * True when the ScopedState comment contains any non-whitespace character.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

internal data object HasNonBlankComment : (ScopedState) -> Boolean {
    override fun invoke(scopedState: ScopedState): Boolean {
        return scopedState.comment.isNotBlank()
    }
}
