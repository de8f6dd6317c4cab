/*
 * Serializable transaction details, with four optional String fields that default to null.
 * totalPrice is also kept as a String. The constructor keeps a field only when its seen1 bit is
 * set: 1, 2, 4 and 8 in declaration order. So seen1 = 9 keeps countryCode and totalPrice and sets
 * the other two to null. write follows the same rule and leaves out null fields unless the encoder
 * asks for defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.Serializable

@Serializable
data class GeneratedTransactionInfo(
    val countryCode: String? = null,
    val currencyCode: String? = null,
    val totalPriceStatus: String? = null,
    val totalPrice: String? = null,
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        countryCode: String?,
        currencyCode: String?,
        totalPriceStatus: String?,
        totalPrice: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) countryCode else null,
        if ((seen1 and 2) != 0) currencyCode else null,
        if ((seen1 and 4) != 0) totalPriceStatus else null,
        if ((seen1 and 8) != 0) totalPrice else null
    )

    companion object {
        @JvmStatic
        fun write(self: GeneratedTransactionInfo, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Each line handles one field at its descriptor index. A null is written explicitly
            // only when shouldEncodeElementDefault returns true for that index.
            if ((self.countryCode != null) || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, self.countryCode)
            if ((self.currencyCode != null) || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer, self.currencyCode)
            if ((self.totalPriceStatus != null) || output.shouldEncodeElementDefault(serialDesc, 2)) output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer, self.totalPriceStatus)
            if ((self.totalPrice != null) || output.shouldEncodeElementDefault(serialDesc, 3)) output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer, self.totalPrice)
        }
    }
}
