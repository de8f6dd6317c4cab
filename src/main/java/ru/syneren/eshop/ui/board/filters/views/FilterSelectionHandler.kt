/*
 * Runs when the dialog's filter changes: shows the filter title and submits its values to the list
 * adapter.
 */
package ru.syneren.eshop.ui.board.filters.views

import client.MultiSelect

internal class FilterSelectionHandler(private val dialog: MultiSelectFilterDialog) : (MultiSelect) -> Unit {
    override fun invoke(filter: MultiSelect) {
        dialog.binding?.titleView?.text = filter.title
        dialog.multiSelectFilterAdapter.submitList(filter.values)
    }
}
