package ru.syneren.eshop.ui.board.filters.views

import client.SearchFilterItem

internal class FilterSelectionHandler(private val dialog: MultiSelectFilterDialog) : (SearchFilterItem.MultiSelect) -> Unit {
    /**
     * Shows the filter's title and puts its values into the list adapter.
     */
    override fun invoke(filter: SearchFilterItem.MultiSelect) {
        dialog.binding?.titleView?.text = filter.title
        dialog.multiSelectFilterAdapter.setItems(filter.values)
    }
}
