/*
 * Sorts a list of filters into toggles, multi-selects and intervals, keeping each filter's label
 * and initial values, and wraps the three lists in SelectedSearchFilters.
 */
package client

fun List<ToggleBase>.getSelectedSearchFilters(): SelectedSearchFilters {
    var toggles = emptyList<SelectedToggleFilter>()
    var multiSelects = emptyList<SelectedMultiSelectFilter>()
    var intervals = emptyList<GeneratedSelectedIntervalFilter>()
    // Input order is kept within each group, and a filter matching none of the three branches is
    // left out. Empty input gives three empty lists.
    for (filter in this) {
        when (filter) {
            is Toggle -> {
                toggles = toggles + SelectedToggleFilter(filter.label, filter.initialValue)
            }

            is MultiSelect -> {
                multiSelects = multiSelects + SelectedMultiSelectFilter(filter.label, filter.initialValueIds)
            }

            is Interval -> {
                intervals = intervals + GeneratedSelectedIntervalFilter(filter.label, filter.initialMin, filter.initialMax)
            }
        }
    }
    // The argument order here is intervals, then multi-selects, then toggles.
    val selectedFilters = SelectedSearchFilters2(intervals, multiSelects, toggles)
    return SelectedSearchFilters(
        selectedFilters
    )
}
