/*
 * Defines OrderField, a serializable title/value pair whose two strings both default to empty. The
 * secondary constructor takes a bitmask of decoded elements and fills in an empty string for each
 * element that did not appear. writeSelf skips empty strings unless the format asks to encode
 * defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderField constructor(
        @SerialName("title") val title: String = "",
        @SerialName("value") val value: String = ""
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        title: String?,
        value: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) title!! else "",
        if ((seen1 and 2) != 0) value!! else ""
    )

    companion object {
        @JvmStatic
        fun writeSelf(self: OrderField, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // With an empty title and a non-empty value, only element 1 is written unless defaults
            // are encoded.
            if ((self.title != "") || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeStringElement(serialDesc, 0, self.title)
            if ((self.value != "") || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeStringElement(serialDesc, 1, self.value)
        }
    }
}
