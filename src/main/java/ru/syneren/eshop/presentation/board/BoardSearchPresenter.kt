package ru.syneren.eshop.presentation.board

import client.GeneratedSelectedIntervalFilter
import client.MultiSelect
import client.SearchFilter
import client.SelectedSearchFilters
import client.Toggle
import client.toItem
import ru.syneren.eshop.presentation.CoroutinePresenter

/**
 * The filters of search results: toggles, ranges and multi-select values (through the dialog's
 * SearchFilterPresenter), reset, and submit.
 */
class BoardSearchPresenter(filters: List<SearchFilter>) : CoroutinePresenter<BoardSearchView>() {

    /** The filters as the screen lists them; a filter of no known kind is left out. */
    val filterItems = filters.mapNotNull { it.toItem() }

    override val view: BoardSearchView = object : ViewBindings(), BoardSearchView {
        override var selectedFilters: SelectedSearchFilters by viewProperty({ it::selectedFilters }, SelectedSearchFilters())
        override var isMultiSelectDialogShowed: Boolean by viewProperty({ it::isMultiSelectDialogShowed }, false)
        override val applyAction = viewAction { it.applyAction }
    }

    /** The dialog of one multi-select filter; applying it stores its values and closes it. */
    val multiSelectPresenter = SearchFilterPresenter({ filterId, valueIds ->
        view.selectedFilters = view.selectedFilters.setFilterValues(filterId, valueIds)
        view.isMultiSelectDialogShowed = false
    }, this)

    /** The chosen ranges. */
    val selectedFilters: List<GeneratedSelectedIntervalFilter>
        get() = view.selectedFilters.sorts ?: emptyList()

    fun toggleFilter(filter: Toggle) {
        view.selectedFilters = view.selectedFilters.setToggle(filter.id, !view.selectedFilters.isSelected(filter.id))
    }

    fun selectFilter(filter: MultiSelect) {
        multiSelectPresenter.setFilter(filter)
        multiSelectPresenter.setSelectedIds(view.selectedFilters.getValueIds(filter.id))
        view.isMultiSelectDialogShowed = true
    }

    fun updateFilter(filterId: String, min: Int, max: Int) {
        val source = view.selectedFilters.source
        val interval = (source.interval ?: emptyList()).filter { it.id != filterId } +
            GeneratedSelectedIntervalFilter(filterId, min.toLong(), max.toLong())
        view.selectedFilters = view.selectedFilters.copyWith(source.copy(interval = interval))
    }

    fun dismissFilters() {
        view.isMultiSelectDialogShowed = false
    }

    fun clearFilters() {
        view.selectedFilters = SelectedSearchFilters()
    }

    fun submitFilters() = view.applyAction()
}

/** The filters fragment names the presenter so. */
typealias FiltersPresenter = BoardSearchPresenter
