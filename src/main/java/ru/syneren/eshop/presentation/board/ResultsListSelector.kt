/*
 * Maps a SortAndFiltersView to its filtersCallback, taking SearchFilter lists.
 */
package ru.syneren.eshop.presentation.board

import client.SearchFilter

private object ResultsListSelector : (SortAndFiltersView) -> ((List<SearchFilter>) -> Unit) {
    override fun invoke(view: SortAndFiltersView) = view.filtersCallback
}
