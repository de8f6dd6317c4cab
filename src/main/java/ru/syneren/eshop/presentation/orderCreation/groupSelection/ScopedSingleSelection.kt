/*
 * Gives a single-choice list selection a presenter whose state object is built from the initial
 * value and from this presenter itself.
 */
package ru.syneren.eshop.presentation.orderCreation.groupSelection

import kotlinx.coroutines.CoroutineScope

class ScopedSingleSelection<T : Any?>(
    onSelectValue: T?,
    onSelect: (T) -> Unit,
    coroutineScope: CoroutineScope
) : SelectionPresenter<T, ListSelectionView<T>>(onSelectValue, onSelect, coroutineScope) {
    override val state: ListSelectionView<T> = SelectionStateImpl(this, onSelectValue)
}
