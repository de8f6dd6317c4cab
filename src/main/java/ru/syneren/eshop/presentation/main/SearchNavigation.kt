/*
 * Presenter extension that forwards a search navigation request to the view's searchResultHandler,
 * passing every argument through unchanged in declared order.
 */
package ru.syneren.eshop.presentation.main

import client.ConfigState
import client.SelectedSearchFilters
import client.Tab

/**
 * Only currentTab and config are required; the title defaults to empty and the rest to null.
 */
internal fun MainPresenter.goToSearchResult(
    currentTab: Tab,
    screenTitle: String = "",
    selectedCategoryId: String? = null,
    query: String? = null,
    filters: SelectedSearchFilters? = null,
    groupId: String? = null,
    config: ConfigState
) {
    view.searchResultHandler(
        currentTab,
        screenTitle,
        selectedCategoryId,
        query,
        filters,
        groupId,
        config
    )
}
