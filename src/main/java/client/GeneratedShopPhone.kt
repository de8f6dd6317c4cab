/*
 * Defines ShopPhone, a serializable wrapper around one phone number string that defaults to empty.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShopPhone constructor(
        @SerialName("number") val number: String = ""
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        number: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) number!! else ""
    )

    companion object {
        @JvmStatic
        fun writeSelf(self: ShopPhone, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // The number is written only when it is non-empty or the format asks for defaults, so
            // a default phone serializes with no elements. Decoding that output sets no bit in
            // seen1, and the constructor restores the empty string.
            if ((self.number != "") || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeStringElement(serialDesc, 0, self.number)
        }
    }
}
