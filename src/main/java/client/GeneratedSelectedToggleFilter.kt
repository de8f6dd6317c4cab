/*
 * Records a toggle filter's id together with its chosen on/off value.
 */
package client

import kotlinx.serialization.Serializable

@Serializable
data class GeneratedSelectedToggleFilter(
    val id: String,
    val value: Boolean,
)
