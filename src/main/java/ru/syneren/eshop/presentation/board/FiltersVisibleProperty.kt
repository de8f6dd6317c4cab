/*
 * Returns a bound, writable reference to the view's isFiltersVisible flag.
 */
package ru.syneren.eshop.presentation.board

import kotlin.reflect.KMutableProperty0

private fun filtersVisibleProperty(view: SortAndFiltersView): KMutableProperty0<Boolean> =
    view::isFiltersVisible
