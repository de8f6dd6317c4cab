package ru.syneren.eshop.ui.board.searchResult

import client.SearchParams
import ru.syneren.eshop.presentation.board.SearchResultsPresenter

internal class SearchViewModelProvider(private val fragment: SearchResultFragment) : () -> SearchResultsPresenter {
    /**
     * Each call builds a new presenter from the navigation args; a null selectedFilters gives null
     * filterQueries.
     */
    override fun invoke() = SearchResultsPresenter(
        title = fragment.args.title,
        defaultSearchRequest = SearchParams(
            categoryId = fragment.args.categoryId,
            query = fragment.args.query,
            filterQueries = fragment.args.selectedFilters?.source,
            sortId = fragment.args.sortId
        ),
        config = fragment.args.config
    )
}
