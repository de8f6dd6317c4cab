/*
 * Stateless mapper that gives the display title of a search sort.
 */
package ru.syneren.eshop.ui.board.searchResult

import client.GeneratedSearchSort

internal object SortTitleMapper : (GeneratedSearchSort) -> String {
    override fun invoke(sort: GeneratedSearchSort): String = sort.title
}
