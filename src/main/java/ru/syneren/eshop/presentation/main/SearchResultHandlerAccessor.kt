/*
 * Maps a view to its searchResultHandler, whose seven parameters follow goToSearchResult's
 * argument order.
 */
package ru.syneren.eshop.presentation.main

import client.ConfigState
import client.SelectedSearchFilters
import client.Tab

internal object SearchResultHandlerAccessor : (MainView) -> ((Tab, String, String?, String?, SelectedSearchFilters?, String?, ConfigState) -> Unit) by { it.searchResultHandler }
