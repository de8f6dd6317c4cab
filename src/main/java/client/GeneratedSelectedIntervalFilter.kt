package client

import kotlinx.serialization.Serializable

/**
 * No defaults, so id, min and max must all be present.
 */
@Serializable
data class GeneratedSelectedIntervalFilter(
    val id: String,
    val min: Long,
    val max: Long,
)
