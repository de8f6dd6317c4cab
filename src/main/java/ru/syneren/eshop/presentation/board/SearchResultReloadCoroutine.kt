package ru.syneren.eshop.presentation.board

suspend fun reloadSearchResults(presenter: SearchResultPresenter) {
    presenter.viewOf().setLoading(true)
    // The finally block clears the loading flag even when search throws; the exception still
    // reaches the caller.
    try {
        val searchResult =
            presenter.searchUseCaseOf().search(presenter.searchRequestOf(), null)
        presenter.viewOf().setItems(searchResult.items)
        val settings = searchResult.settings
        presenter.viewOf().setSettingsAvailable(
            settings != null && (settings.sorting != null || settings.filters != null)
        )
        presenter.viewOf().setSorting(settings?.sorting)
        // Preselect the sort option that the sorting marks as selected
        if (presenter.viewOf().getSelectedSortOption() == null) {
            presenter.viewOf().setSelectedSortOption(
                presenter.viewOf().getSorting()?.options?.firstOrNull {
                    it.id == presenter.viewOf().getSorting()?.selected
                }
            )
        }
        // Missing settings or filters give an empty list, which hides the filters below.
        presenter.setResultsOf(settings?.filters?.filters ?: emptyList())
        presenter.viewOf().isFiltersVisible = presenter.resultsOf().isNotEmpty()
    } finally {
        presenter.viewOf().setLoading(false)
    }
}
