/*
 * Carries an optional bank card id for online payment. The seen-mask constructor leaves the id
 * null when it was not decoded. write skips it unless it is set or the format asks for defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.Serializable

@Serializable
data class OrderCreatePaymentOnline(val bankCardId: String? = null) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        bankCardId: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) bankCardId else null
    )

    companion object {
        @JvmStatic
        fun write(self: OrderCreatePaymentOnline, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Null is the default, so the id is written only when present or when the output
            // format asks to encode defaults.
            if ((self.bankCardId != null) || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, self.bankCardId)
        }

        fun serializer(): KSerializer<OrderCreatePaymentOnline> = GeneratedOrderCreatePaymentOnlineSerializer
    }
}
