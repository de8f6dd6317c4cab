package client

import kotlinx.serialization.Serializable

/**
 * Toggle, interval and multiSelect each default to null when absent.
 */
@Serializable
data class GeneratedSearchFilter(
    val id: String,
    val toggle: ToggleSearchFilter? = null,
    val interval: IntervalSearchFilter? = null,
    val multiSelect: MultiSelectSearchFilter? = null
)
