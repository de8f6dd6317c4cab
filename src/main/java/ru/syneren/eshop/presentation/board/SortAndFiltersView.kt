package ru.syneren.eshop.presentation.board

import client.GeneratedSearchSort
import client.GeneratedSearchSortSettings
import client.SearchFilter
import ru.syneren.eshop.route.ExternalLink

/**
 * The search results screen (ui/board/searchResult/SearchResultFragment): a board with the sort
 * choice and the filters button.
 */
interface SortAndFiltersView : BoardView {
    var isSortAndFiltersVisible: Boolean
    var searchSortSettings: GeneratedSearchSortSettings
    var isFiltersVisible: Boolean
    var selectedSearchSort: GeneratedSearchSort
    val itemSelectCallback: (ExternalLink) -> Unit

    /** Opens the filters screen with the filters the results offer. */
    val filtersCallback: (List<SearchFilter>) -> Unit
}
