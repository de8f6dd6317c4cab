/*
 * Groups the payment method variants as five nullable elements and lets the serializer rebuild and
 * write them. No element is required. The bitmask constructor keeps an argument only when its bit
 * is set and uses null otherwise, so seen1 = 0 gives an instance with every field null.
 * `write$Self` writes each element only when it is non-null or the encoder asks for defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.Serializable

/** Generated PaymentMethod serializable class. */
@Serializable data class PaymentMethod(
  val noAction: NoActionPaymentMethod? = null,

  val sber: GeneratedSberPaymentMethod? = null,

  val online: GeneratedOnlinePaymentMethod? = null,

  val googlePay: GooglePayPaymentMethod? = null,

  val applePay: GeneratedApplePayPaymentMethod? = null
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        noAction: NoActionPaymentMethod?,
        sber: GeneratedSberPaymentMethod?,
        online: GeneratedOnlinePaymentMethod?,
        googlePay: GooglePayPaymentMethod?,
        applePay: GeneratedApplePayPaymentMethod?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) noAction else null,
        if ((seen1 and 2) != 0) sber else null,
        if ((seen1 and 4) != 0) online else null,
        if ((seen1 and 8) != 0) googlePay else null,
        if ((seen1 and 16) != 0) applePay else null
    )

    companion object {
        @JvmStatic
        fun `write$Self`(self: PaymentMethod, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Element n here matches bit 2^n in the constructor. For example, when defaults are
            // not requested, an instance with only sber and googlePay set writes indices 1 and 3.
            // Decoding those sets seen1 to 10, and the other three fields come back as null.
            if ((self.noAction != null) || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeNullableSerializableElement(serialDesc, 0, GeneratedNoActionPaymentMethod, self.noAction)
            if ((self.sber != null) || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeNullableSerializableElement(serialDesc, 1, SberPaymentMethodSerializer, self.sber)
            if ((self.online != null) || output.shouldEncodeElementDefault(serialDesc, 2)) output.encodeNullableSerializableElement(serialDesc, 2, OnlinePaymentMethodSerializer, self.online)
            if ((self.googlePay != null) || output.shouldEncodeElementDefault(serialDesc, 3)) output.encodeNullableSerializableElement(serialDesc, 3, GooglePayPaymentMethodSerializer, self.googlePay)
            if ((self.applePay != null) || output.shouldEncodeElementDefault(serialDesc, 4)) output.encodeNullableSerializableElement(serialDesc, 4, ApplePayPaymentMethodSerializer, self.applePay)
        }
    }
}
