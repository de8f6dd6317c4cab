/*
 * Holds a Google Pay request description in which all six properties are nullable and default to
 * null, and writes it through kotlinx.serialization. The seen-mask constructor turns every element
 * whose bit is clear into null. The companion write function skips every element that is null
 * unless the format asks for defaults, so an absent element and a null one decode alike.
 * serializer() in the companion returns GeneratedPaymentGooglePaySerializer.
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
 * Every property has a default, so no element of this class is required on input.
 */
@Serializable
data class PaymentGooglePay(
  val baseRequest: GeneratedBaseRequest? = null,
  val paymentGateway: PaymentGatewayInfo? = null,
  val allowedCardNetworks: List<String>? = null,
  val allowedCardAuthMethods: List<String>? = null,
  val transactionInfo: GeneratedTransactionInfo? = null,
  val merchantName: String? = null,
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        baseRequest: GeneratedBaseRequest?,
        paymentGateway: PaymentGatewayInfo?,
        allowedCardNetworks: List<String>?,
        allowedCardAuthMethods: List<String>?,
        transactionInfo: GeneratedTransactionInfo?,
        merchantName: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) baseRequest else null,
        if ((seen1 and 2) != 0) paymentGateway else null,
        if ((seen1 and 4) != 0) allowedCardNetworks else null,
        if ((seen1 and 8) != 0) allowedCardAuthMethods else null,
        if ((seen1 and 16) != 0) transactionInfo else null,
        if ((seen1 and 32) != 0) merchantName else null
    )

  override fun toString(): String =
    "GeneratedPaymentGooglePay(baseRequest=$baseRequest, paymentGateway=$paymentGateway, allowedCardNetworks=$allowedCardNetworks, allowedCardAuthMethods=$allowedCardAuthMethods, transactionInfo=$transactionInfo, merchantName=$merchantName)"

    companion object {
        @JvmStatic
        fun write(self: PaymentGooglePay, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Each line below checks one property and, when it is written, uses the serializer for
            // that property's type at the element index matching its bit in the seen mask.
            if ((self.baseRequest != null) || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeNullableSerializableElement(serialDesc, 0, GeneratedBaseRequestSerializer, self.baseRequest)
            if ((self.paymentGateway != null) || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeNullableSerializableElement(serialDesc, 1, PaymentGatewaySerializer, self.paymentGateway)
            // The two card lists use a list-of-strings serializer; an empty list is not null, so
            // it is still written.
            if ((self.allowedCardNetworks != null) || output.shouldEncodeElementDefault(serialDesc, 2)) output.encodeNullableSerializableElement(serialDesc, 2, ArrayListSerializer(StringSerializer), self.allowedCardNetworks)
            if ((self.allowedCardAuthMethods != null) || output.shouldEncodeElementDefault(serialDesc, 3)) output.encodeNullableSerializableElement(serialDesc, 3, ArrayListSerializer(StringSerializer), self.allowedCardAuthMethods)
            if ((self.transactionInfo != null) || output.shouldEncodeElementDefault(serialDesc, 4)) output.encodeNullableSerializableElement(serialDesc, 4, GeneratedTransactionInfoSerializer, self.transactionInfo)
            // For example, a value with only merchantName set writes element 5 alone, and decoding
            // it sets seen to 32 and leaves the other five properties null.
            if ((self.merchantName != null) || output.shouldEncodeElementDefault(serialDesc, 5)) output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer, self.merchantName)
        }

        fun serializer(): KSerializer<PaymentGooglePay> = GeneratedPaymentGooglePaySerializer
    }
}
