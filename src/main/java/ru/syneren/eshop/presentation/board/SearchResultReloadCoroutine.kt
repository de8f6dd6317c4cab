/*
 * Reruns the presenter's search and pushes content, sort settings and filters to the view while
 * loading shows.
 */
package ru.syneren.eshop.presentation.board

suspend fun reloadSearchResults(presenter: SearchResultPresenter) {
    presenter.viewOf().isLoading = true
    try {
        val searchResult =
            presenter.searchUseCaseOf().search(presenter.searchRequestOf(), null)
        presenter.viewOf().contentParts = searchResult.contentParts
        val settings = searchResult.settings
        // Null settings, or settings lacking both sort and filters, hide the section.
        presenter.viewOf().isSortAndFiltersVisible =
            settings != null && (settings.sort != null || settings.filters != null)
        settings?.sort?.let { presenter.viewOf().searchSortSettings = it }
        // Preselect the sort option that the sorting marks as selected
        if (presenter.getSelectedSortOption() == null) {
            presenter.setSelectedSortOption(
                settings?.sort?.items?.firstOrNull {
                    it.id == settings.sort.initialId
                }
            )
        }
        // Missing settings or filters yield an empty list, hiding filters.
        presenter.setResultsOf(settings?.filters?.filters ?: emptyList())
        presenter.viewOf().isFiltersVisible = presenter.resultsOf().isNotEmpty()
    } finally {
        presenter.viewOf().isLoading = false
    }
}
