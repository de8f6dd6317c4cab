/*
 * Applies sort settings: shows the sort button only when options exist, and then loads them into
 * the popup.
 */
package ru.syneren.eshop.ui.board.searchResult

import androidx.core.view.isVisible
import client.GeneratedSearchSortSettings

internal class SettingsObserver(private val fragment: SearchResultFragment) : (GeneratedSearchSortSettings) -> Unit {
    override fun invoke(settings: GeneratedSearchSortSettings) {
        val hasOptions = settings.items.isNotEmpty()
        fragment.binding?.sortButton?.isVisible = hasOptions
        // When the list is empty, the popup is left untouched and only the button is hidden.
        if (hasOptions) {
            fragment.sortFilterBar?.setItems(settings.items)
        }
    }
}
