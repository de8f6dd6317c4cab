/*
 * Reacts to any selection change by pushing the fragment's current selectedFilters into its
 * filters adapter; the passed value itself is not read.
 */
package ru.syneren.eshop.ui.board.filters

import client.SelectedSearchFilters

class FiltersSelectionHandler(
    private val fragment: FiltersFragment
) : (SelectedSearchFilters) -> Unit {

    override fun invoke(it: SelectedSearchFilters) {
        fragment.filtersAdapter.setSelected(fragment.selectedFilters)
    }
}
