/*
 * Identifies a pickup point and its receiving time; title defaults to empty.
 */
package client

import kotlinx.serialization.Serializable

@Serializable
data class GeneratedPickupPoint(
    val id: String,
    val receivingTimeId: String,
    val title: String = "",
)
