/*
 * Serializable payment method with a required id and with iconUrl and title that default to empty
 * strings. The mask constructor rebuilds an instance from decoded values: for example, seen1 = 1
 * keeps id and sets both other fields to "". write emits id unconditionally and emits each other
 * field only when it differs from its default or the encoder requests defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException

@kotlinx.serialization.Serializable
public data class NoActionPaymentMethod(
    public val id: String,
    public val iconUrl: String = "",
    public val title: String = ""
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        id: String?,
        iconUrl: String?,
        title: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) == 0) throw MissingFieldException("id") else id!!,
        if ((seen1 and 2) != 0) iconUrl!! else "",
        if ((seen1 and 4) != 0) title!! else ""
    )

    companion object {
        @JvmStatic
        fun write(self: NoActionPaymentMethod, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.id)
            // Defaults are compared by string value, so an explicitly empty iconUrl is also
            // omitted unless defaults are encoded.
            if ((self.iconUrl != "") || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeStringElement(serialDesc, 1, self.iconUrl)
            if ((self.title != "") || output.shouldEncodeElementDefault(serialDesc, 2)) output.encodeStringElement(serialDesc, 2, self.title)
        }
    }
}
