/*
 * Backs the list selection state. The selected value and the value list are delegated to the
 * owning presenter's state properties. The two exposed handlers are view actions created from
 * registered accessors.
 */
package ru.syneren.eshop.presentation.orderCreation.groupSelection

import client.UpdateRequiredAlert

internal class SelectionStateImpl<T : Any?>(
    selection: ScopedSingleSelection<T>,
    initialValue: T?
) : ListSelectionView<T>() {
    /**
     * Starts as the value the presenter was constructed with, which may be null.
     */
    override var selectedValue: T? by selection.stateProperty(accessor = { it::selectedValue }, defaultValue = initialValue)

    override var values: List<T> by selection.stateProperty(accessor = { it::values }, defaultValue = emptyList<T>())

    // Each accessor is registered before its action is created.
    init {
        selection.registerAccessor(ListCallbackAccessor)
    }

    private val selectionFlow = selection.viewAction(ListCallbackAccessor)

    init {
        selection.registerAccessor(ListOnSelectAccessor)
    }

    private val valuesFlow = selection.viewAction(ListOnSelectAccessor)

    override val errorHandler: (UpdateRequiredAlert) -> Unit get() = valuesFlow
    override val uiDispatcher: (() -> Unit) -> Unit get() = selectionFlow
}
