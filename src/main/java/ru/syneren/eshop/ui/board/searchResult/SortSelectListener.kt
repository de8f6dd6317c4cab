/*
 * Passes a sort picked in the popup to the presenter; the item index is not used.
 */
package ru.syneren.eshop.ui.board.searchResult

import client.GeneratedSearchSort

internal class SortSelectListener(private val fragment: SearchResultFragment) : (Int, GeneratedSearchSort) -> Unit {
    override fun invoke(index: Int, sort: GeneratedSearchSort) {
        fragment.presenter.onSearchSortSelected(sort)
    }
}
