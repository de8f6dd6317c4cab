/*
 * Implements the function type directly, so this object itself works as a selector over any
 * list-selection view.
 */
package ru.syneren.eshop.presentation.orderCreation.groupSelection

/**
 * Returns the view's uiDispatcher.
 */
object ListCallbackAccessor : (ListSelectionView<*>) -> (() -> Unit) -> Unit {
    override fun invoke(it: ListSelectionView<*>): (() -> Unit) -> Unit {
        return it.uiDispatcher
    }
}
