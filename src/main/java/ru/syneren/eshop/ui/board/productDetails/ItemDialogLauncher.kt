/*
 * Shows a bottom sheet for one selectable property, titled with the property's title. Values
 * chosen in the sheet go back to the presenter through PropertyValueListener.
 */
package ru.syneren.eshop.ui.board.productDetails

import ru.syneren.eshop.presentation.board.SelectivityProperty
import ru.syneren.eshop.ui.board.productDetails.views.ProductDetailsBottomSheet

class ItemDialogLauncher(
    val fragment: ProductDetailsFragment
) : (SelectivityProperty) -> Unit {

    override fun invoke(item: SelectivityProperty) {
        show(item)
    }

    private fun show(item: SelectivityProperty) {
        val propertyValueBottomSheet = ProductDetailsBottomSheet().apply {
            titleText = item.title
            details = item
            valueListener =
                PropertyValueListener(this@ItemDialogLauncher, item, this)
        }

        // The sheet is shown through the fragment's child fragment manager, so it belongs to this
        // fragment.
        propertyValueBottomSheet.show(fragment.childFragmentManager, propertyValueBottomSheet.tag)
    }
}
