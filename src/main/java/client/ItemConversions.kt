/*
 * Converts a SearchFilter into a LabeledItem by trying toggle, then multiSelect, then interval.
 * The first non-null one wins, and the result is null when all three are null.
 */
package client

fun SearchFilter.toItem(): LabeledItem? =
  toggle?.let { toggle ->
    Toggle(id, toggle.title, toggle.initialValue)
  } ?: multiSelect?.let { multiSelect ->
    MultiSelect(
      id,
      multiSelect.title,
      multiSelect.initialValueIds,
      multiSelect.values
    )
  } ?: interval?.let { interval ->
    Interval(
      id,
      interval.minTitle,
      interval.maxTitle,
      interval.measure,
      interval.min,
      interval.max,
      interval.initialMin,
      interval.initialMax,
    )
  }
