/*
 * Generic single-choice presenter: the subclass supplies the state object, which view returns.
 * setValues and setSelectedValue write straight into that state, while select only forwards the
 * item to onSelect and leaves selectedValue unchanged.
 */
package ru.syneren.eshop.presentation.orderCreation.groupSelection

import kotlinx.coroutines.CoroutineScope
import ru.syneren.eshop.presentation.LocalizedPresenter

abstract class SelectionPresenter<T, TState : ListSelectionView<T>>(
    private val value: T?,
    private val onSelect: (T) -> Unit,
    coroutineScope: CoroutineScope
) : LocalizedPresenter<TState>(coroutineScope) {
    /**
     * The list's state, which is this presenter's stand-in view.
     */
    abstract val state: TState
    override val view: TState get() = state

    fun select(value: T) {
        onSelect(value)
    }

    open fun setValues(values: List<T>) {
        state.values = values
    }

    fun setSelectedValue(value: T?) {
        state.selectedValue = value
    }
}
