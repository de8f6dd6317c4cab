package client

/**
 * A search filter as the filter screen shows it: Toggle, MultiSelect or Interval, each under the id
 * the server gave its filter. Its label is that id unless a kind says otherwise.
 * LabeledItem and SearchFilterItem are its other names.
 */
sealed class ToggleBase {
    abstract val id: String

    open fun getLabel(): String = id
}

/** The label as callers read it, a property. */
val ToggleBase.label: String get() = getLabel()

typealias LabeledItem = ToggleBase

typealias SearchFilterItem = ToggleBase
