/*
 * Factory that builds a new search results presenter from the fragment's navigation arguments each
 * time it is invoked.
 */
package ru.syneren.eshop.ui.board.searchResult

import client.SearchParams
import ru.syneren.eshop.presentation.board.SearchResultsPresenter

internal class SearchViewModelProvider(private val fragment: SearchResultFragment) : () -> SearchResultsPresenter {
    /**
     * The arguments fill the default search request: tag id, query, the source of the optional
     * filter values, and sort id.
     */
    override fun invoke() = SearchResultsPresenter(
        title = fragment.args.title,
        defaultSearchRequest = SearchParams(
            tagId = fragment.args.searchRequestId,
            q = fragment.args.searchRequestQ,
            selectedFilters = fragment.args.searchRequestFilterValues?.source,
            sortId = fragment.args.searchRequestSortId
        ),
        config = fragment.args.config
    )
}
