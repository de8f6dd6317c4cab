/*
 * Implements ListSelectionView for a selection dialog. Selection and list changes are passed to
 * the dialog, and UI dispatch and error alerts go to the dialog's own handlers.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views.selection

import client.UpdateRequiredAlert
import ru.syneren.eshop.presentation.orderCreation.groupSelection.ListSelectionView
import ru.syneren.eshop.ui.utils.sheet.BaseBottomSheetView

class ShopsPresenter<T>(private val view: AbstractSelectionDialog<T>): ListSelectionView<T>() {

    // Every change is pushed straight to the dialog's list
    override var selectedValue: T? by BaseBottomSheetView.observable {
        view.selectItem(selectedValue)
    }

    override var values: List<T> by BaseBottomSheetView.observable {
        view.setItems(values)
    }

    /**
     * This reads view.uiDispatcher on each call, not at construction, so it follows whatever
     * dispatcher the dialog exposes at that time.
     */
    private val retryCallback: ((() -> Unit) -> Unit) = { onRetry ->
        view.uiDispatcher.invoke(onRetry)
    }

    private val alertCallback: (UpdateRequiredAlert) -> Unit = { alert ->
        view.errorHandler.invoke(alert)
    }

    override val uiDispatcher: ((() -> Unit) -> Unit) get() {
        return retryCallback
    }

    override val errorHandler: ((UpdateRequiredAlert) -> Unit) get() {
        return alertCallback
    }
}
