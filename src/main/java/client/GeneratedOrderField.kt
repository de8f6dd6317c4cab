package client

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both title and value default to an empty string when they are missing from input.
 */
@Serializable
internal data class OrderField constructor(
        @SerialName("title") val title: String = "",
        @SerialName("value") val value: String = ""
) {
    companion object
}
