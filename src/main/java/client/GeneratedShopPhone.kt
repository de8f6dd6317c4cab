package client

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The number element defaults to an empty string when it is missing.
 */
@Serializable
internal data class ShopPhone constructor(
        @SerialName("number") val number: String = ""
) {
    companion object
}
