package ru.syneren.eshop.presentation.orderCreation.groupSelection

import app.PresenterRef
import app.bridge.ViewAction1

/**
 * Properties are stored in the selection's state, keyed by accessor objects; selectedValue starts
 * at initialValue.
 */
internal class SelectionStateImpl<T : Any?>(
    selection: ScopedSingleSelection<T>,
    initialValue: T
) : ListSelectionView<T>() {
    override var selectedValue: @UnsafeVariance T by selection.stateProperty(accessor = ListSelectedValueAccessor, defaultValue = initialValue)

    override var values: List<T> by selection.stateProperty(accessor = ListValuesAccessor, defaultValue = emptyList<T>())

    // Each accessor is registered before its action is created.
    init {
        selection.registerAccessor(ListCallbackAccessor)
    }

    /**
     * Initializers run in declaration order, so the init block above registers the accessor before
     * this action is created.
     */
    private val selectionFlow = selection.action(ListCallbackAccessor)

    init {
        selection.registerAccessor(ListOnSelectAccessor)
    }

    private val valuesFlow = selection.action(ListOnSelectAccessor)

    override val errorHandler: ViewAction1<Any, PresenterRef<*>, Any?> get() = selectionFlow
    override val uiDispatcher: ViewAction1<Any, PresenterRef<*>, Any?> get() = valuesFlow
}
