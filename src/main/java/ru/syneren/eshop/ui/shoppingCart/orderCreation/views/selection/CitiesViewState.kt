/*
 * Adapts the GroupSelectionView properties the presenter writes to CitiesDialog. Each observable
 * property runs a handler on change, and uiDispatcher and errorHandler forward to the dialog.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views.selection

import client.GeneratedOrderCreationGroupContract
import client.UpdateRequiredAlert
import ru.syneren.eshop.presentation.orderCreation.groupSelection.GroupSelectionView
import ru.syneren.eshop.ui.utils.sheet.BaseBottomSheetView

internal class CitiesViewState(val owner: CitiesDialog) : GroupSelectionView() {
    /**
     * These handlers read the property back instead of using their argument. They therefore rely
     * on the delegate storing the new value before calling them.
     */
    override var selectedValue: GeneratedOrderCreationGroupContract? by BaseBottomSheetView.observable(CitySelectionHandler(this))
    override var values: List<GeneratedOrderCreationGroupContract> by BaseBottomSheetView.observable(CitiesChangedHandler(this))
    override var q: String by BaseBottomSheetView.observable(SearchTextUpdater(this))
    override var isSearchVisible: Boolean by BaseBottomSheetView.observable(SearchVisibilityHandler(this))
    override val uiDispatcher: ((() -> Unit) -> Unit) = RetryHandler(this)
    override val errorHandler: (UpdateRequiredAlert) -> Unit = AlertHandler(this)
}
