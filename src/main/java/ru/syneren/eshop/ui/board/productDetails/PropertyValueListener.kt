/*
 * Takes a value chosen in a property sheet, sends it to the presenter under the property's title,
 * and then lets the sheet update its own visibility.
 */
package ru.syneren.eshop.ui.board.productDetails

import ru.syneren.eshop.presentation.board.SelectivityProperty
import ru.syneren.eshop.ui.board.productDetails.views.ProductDetailsBottomSheet

class PropertyValueListener(
    private val outer: ItemDialogLauncher,
    private val item: SelectivityProperty,
    private val view: ProductDetailsBottomSheet
) : (String) -> Unit {

    override fun invoke(value: String) {
        onValueChanged(value)
    }

    private fun onValueChanged(value: String) {
        outer.fragment.presenter.updateOption(item.title, value)

        view.notifyVisibilityIfNeeded()
    }
}
