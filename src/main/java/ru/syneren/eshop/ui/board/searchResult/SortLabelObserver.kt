/*
 * Shows the selected sort's title as the sort button's label while the binding exists.
 */
package ru.syneren.eshop.ui.board.searchResult

import client.GeneratedSearchSort

internal class SortLabelObserver(private val fragment: SearchResultFragment) : (GeneratedSearchSort) -> Unit {
    override fun invoke(selected: GeneratedSearchSort) {
        fragment.binding?.textOfSortButton?.text = selected.title
    }
}
