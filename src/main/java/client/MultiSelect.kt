/*
 * Describes a multi-select toggle with its values and the ids it starts with selected.
 */
package client

data class MultiSelect(
    override val id: String,
    val title: String,
    val initialValueIds: List<String>,
    val values: List<MultiSelectSearchFilterValue>
) : ToggleBase()
