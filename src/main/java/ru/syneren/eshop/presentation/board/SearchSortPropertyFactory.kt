/*
 * Maps a SortAndFiltersView to a bound mutable reference to its searchSortSettings, so the value
 * can be read and set through that reference.
 */
package ru.syneren.eshop.presentation.board

import client.GeneratedSearchSortSettings
import kotlin.reflect.KMutableProperty0

internal object SearchSortPropertyFactory : (SortAndFiltersView) -> KMutableProperty0<GeneratedSearchSortSettings> {
    override fun invoke(it: SortAndFiltersView): KMutableProperty0<GeneratedSearchSortSettings> = it::searchSortSettings
}
