package client

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * cityId has no default, so input without it fails; values defaults to empty.
 */
@Serializable
internal data class GeneratedDeliveryAddress constructor(
        @SerialName("cityId") val cityId: String,
        @SerialName("values") val values: List<GeneratedDeliveryAddressValue> = emptyList()
) {
    companion object
}
