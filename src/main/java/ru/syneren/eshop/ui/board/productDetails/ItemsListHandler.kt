/*
 * Loads the selectable properties into the fragment's adapter and redraws the whole list.
 */
package ru.syneren.eshop.ui.board.productDetails

import android.view.View
import ru.syneren.eshop.presentation.board.SelectivityProperty

class ItemsListHandler(val fragment: ProductDetailsFragment) :
    (List<SelectivityProperty>) -> Unit {

    override fun invoke(items: List<SelectivityProperty>) {
        showItems(items)
    }

    private fun showItems(items: List<SelectivityProperty>) {
        // This only ever shows the view. An empty list leaves its visibility unchanged, so a view
        // shown earlier stays visible.
        if (items.size > 0) {
            fragment.binding?.selectablePropertiesView?.visibility = View.VISIBLE
        }

        fragment.catalogItemSelectablePropertiesAdapter.run {
            setAll(items)
            notifyDataSetChanged()
        }
    }
}
