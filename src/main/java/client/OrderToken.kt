/*
 * Declares GeneratedOrderToken, which holds one optional paymentToken string. The seen1
 * constructor is used when decoding and encodeSelf when encoding; a missing token becomes an empty
 * string.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.Serializable

@Serializable
data class GeneratedOrderToken(
    val paymentToken: String = ""
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        paymentToken: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) paymentToken!! else ""
    )

    companion object {
        @JvmStatic
        fun encodeSelf(self: GeneratedOrderToken, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // An empty paymentToken is skipped unless defaults are requested. Decoding that output
            // leaves bit value 1 clear, so the token comes back as "".
            if ((self.paymentToken != "") || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeStringElement(serialDesc, 0, self.paymentToken)
        }
    }
}
