/*
 * Pushes each new selectedIds list into the dialog's adapter, which must already exist.
 */
package ru.syneren.eshop.ui.board.filters.views

internal class SelectedIdsHandler(private val dialog: MultiSelectFilterDialog): (List<String>) -> Unit {
    override fun invoke(it: List<String>) {
        dialog.multiSelectFilterAdapter.setSelectedIds(it)
    }
}
