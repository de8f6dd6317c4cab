/*
 * Holds an id and a value and is read and written through kotlinx.serialization. The marker
 * constructor builds an instance from decoded elements, and writeSelf writes one out. The id is
 * required in both directions, while value falls back to its default when it is absent.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.Serializable

@Serializable
data class GeneratedDeliveryAddressValue(
    val id: String,
    val value: String = "",
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        id: String?,
        value: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) == 0) throw MissingFieldException("id") else id!!,
        if ((seen1 and 2) != 0) value!! else ""
    )

    companion object {
        // Writes elements in descriptor order: 0 is id, 1 is value.
        @JvmStatic
        fun writeSelf(self: GeneratedDeliveryAddressValue, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.id)
            // If value still equals its default, it is written only when the encoder asks for
            // defaults; otherwise the output carries only id.
            if ((self.value != "") || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeStringElement(serialDesc, 1, self.value)
        }
    }
}
