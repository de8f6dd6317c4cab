/*
 * Defines DeliveryAddress2, a serializable address with a required cityId and a list of values
 * that defaults to empty. The secondary constructor rebuilds an instance from a bitmask of decoded
 * elements. writeSelf writes the address back out and leaves out an empty values list unless the
 * format asks for defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Example: seen1 = 1 keeps the decoded cityId and gives an empty values list, while seen1 = 2
 * throws MissingFieldException for cityId.
 */
@Serializable
data class DeliveryAddress2 constructor(
        @SerialName("cityId") val cityId: String,
        @SerialName("values") val values: List<GeneratedDeliveryAddressValue> = emptyList()
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        cityId: String?,
        values: List<GeneratedDeliveryAddressValue>?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) == 0) throw MissingFieldException("cityId") else cityId!!,
        if ((seen1 and 2) != 0) values!! else emptyList()
    )

    companion object {
        @JvmStatic
        fun writeSelf(self: DeliveryAddress2, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.cityId)
            if (self.values.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeSerializableElement(serialDesc, 1, kotlinx.serialization.internal.ArrayListSerializer(GeneratedDeliveryAddressValueSerializer), self.values)
        }
    }
}
