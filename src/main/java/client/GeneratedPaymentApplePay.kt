/*
 * Describes an Apple Pay payment request with six optional fields and maps it to and from
 * kotlinx.serialization. The decoding constructor keeps each field whose bit is set in seen1 and
 * nulls the rest. write emits only the non-null fields unless the encoder asks for default values.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any subset may be absent. Bits 1, 2, 4, 8, 16 and 32 of seen1
 * match elements 0 to 5 in declaration order, so seen1 = 17 keeps paymentSummaryItems and
 * countryCode and nulls the other four. A set bit passes a decoded null through without !!.
 */
@Serializable
data class PaymentApplePay(
    val paymentSummaryItems: List<PaymentSummaryItem>? = null,
    val paymentGateway: PaymentGatewayInfo? = null,
    val allowedCardNetworks: List<String>? = null,
    val merchantCapabilities: ApplePayMerchantCapabilities? = null,
    val countryCode: String? = null,
    val currencyCode: String? = null,
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        paymentSummaryItems: List<PaymentSummaryItem>?,
        paymentGateway: PaymentGatewayInfo?,
        allowedCardNetworks: List<String>?,
        merchantCapabilities: ApplePayMerchantCapabilities?,
        countryCode: String?,
        currencyCode: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) paymentSummaryItems else null,
        if ((seen1 and 2) != 0) paymentGateway else null,
        if ((seen1 and 4) != 0) allowedCardNetworks else null,
        if ((seen1 and 8) != 0) merchantCapabilities else null,
        if ((seen1 and 16) != 0) countryCode else null,
        if ((seen1 and 32) != 0) currencyCode else null
    )


    companion object {
        @JvmStatic
        fun write(self: PaymentApplePay, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Each line pairs the element index with its serializer. Nullable encoding is used
            // because a forced default writes an explicit null.
            if ((self.paymentSummaryItems != null) || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeNullableSerializableElement(serialDesc, 0, ArrayListSerializer(PaymentApplePaySummaryItemsSerializer), self.paymentSummaryItems)
            if ((self.paymentGateway != null) || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeNullableSerializableElement(serialDesc, 1, PaymentGatewaySerializer, self.paymentGateway)
            // allowedCardNetworks is encoded as a plain list of strings.
            if ((self.allowedCardNetworks != null) || output.shouldEncodeElementDefault(serialDesc, 2)) output.encodeNullableSerializableElement(serialDesc, 2, ArrayListSerializer(StringSerializer), self.allowedCardNetworks)
            if ((self.merchantCapabilities != null) || output.shouldEncodeElementDefault(serialDesc, 3)) output.encodeNullableSerializableElement(serialDesc, 3, MerchantCapabilitiesSerializer, self.merchantCapabilities)
            if ((self.countryCode != null) || output.shouldEncodeElementDefault(serialDesc, 4)) output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer, self.countryCode)
            if ((self.currencyCode != null) || output.shouldEncodeElementDefault(serialDesc, 5)) output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer, self.currencyCode)
        }

        // Returns PaymentApplePaySerializer as the serializer for this type.
        fun serializer(): KSerializer<PaymentApplePay> = PaymentApplePaySerializer
    }
}
