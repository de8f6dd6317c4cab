package client

import kotlinx.serialization.Serializable

/**
 * A missing regular or exceptions list decodes as an empty list, never null.
 */
@Serializable
data class GeneratedWeekWorkTime(
    val id: String,
    val regular: List<RegularDayWorkTime> = emptyList(),
    val exceptions: List<ExceptionDayWorkTime> = emptyList()
)
