/*
 * Keeps a multi-select filter dialog's filter and selected value ids in its view, and replaces the
 * whole id list on each change. applyFilter passes the filter id and the selection to the
 * constructor callback, and throws if setFilter never ran.
 */
package ru.syneren.eshop.presentation.board

import client.MultiSelectSearchFilterValue
import client.MultiSelect
import kotlinx.coroutines.CoroutineScope
import ru.syneren.eshop.presentation.LocalizedPresenter

class SearchFilterPresenter(
    private val afterDialogClose: (String, List<String>) -> Unit,
    coroutineScope: CoroutineScope
) : LocalizedPresenter<SearchFilterView>(coroutineScope) {
    override val view: SearchFilterView = createSearchFilterView()

    fun applyFilter() {
        afterDialogClose(view.filter!!.id, view.selectedIds)
    }

    fun toggleSelection(value: MultiSelectSearchFilterValue) {
        val isSelected = view.selectedIds.contains(value.id)

        // Example: starting from [a, b], toggling a gives [b], and toggling c gives [a, b, c].
        val withoutToggled = view.selectedIds.filter { it != value.id }
        view.selectedIds = if (!isSelected)
            withoutToggled + value.id
        else withoutToggled - value.id
    }

    fun clearSelection() {
        view.selectedIds = emptyList()
    }

    fun setFilter(filter: MultiSelect) {
        view.filter = filter
    }

    fun setSelectedIds(ids: List<String>) {
        view.selectedIds = ids
    }
}
