@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.Serializable

/**
 * Срок получения в виде произвольной строки.
 *
 * @property value Значение.
 */
@Serializable
data class ReceivingTimeCustomString(val value: String = "") {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        value: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) value!! else ""
    )

    companion object {
        @JvmStatic
        fun write(self: ReceivingTimeCustomString, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            if ((self.value != "") || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeStringElement(serialDesc, 0, self.value)
        }
    }
}
