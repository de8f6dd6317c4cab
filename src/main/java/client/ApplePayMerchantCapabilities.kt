@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.Serializable

/**
 * Возможности мерчанта Apple Pay.
 *
 * @property capability3DS True, если мерчант поддерживает 3DS.
 * @property capabilityEMV True, если мерчант поддерживает EMV.
 */
@Serializable
public data class GeneratedPaymentApplePay_merchantCapabilities(
    val capability3DS: Boolean? = null,
    val capabilityEMV: Boolean? = null
) {
    // Used by MerchantCapabilitiesSerializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        capability3DS: Boolean?,
        capabilityEMV: Boolean?,
        serializationConstructorMarker: kotlinx.serialization.SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) capability3DS else null,
        if ((seen1 and 2) != 0) capabilityEMV else null
    )

    companion object {
        @JvmStatic
        fun write(self: GeneratedPaymentApplePay_merchantCapabilities, output: kotlinx.serialization.CompositeEncoder, serialDesc: kotlinx.serialization.SerialDescriptor) {
            if (self.capability3DS != null || output.shouldEncodeElementDefault(serialDesc, 0))
                output.encodeNullableSerializableElement(serialDesc, 0, kotlinx.serialization.internal.BooleanSerializer, self.capability3DS)
            if (self.capabilityEMV != null || output.shouldEncodeElementDefault(serialDesc, 1))
                output.encodeNullableSerializableElement(serialDesc, 1, kotlinx.serialization.internal.BooleanSerializer, self.capabilityEMV)
        }
    }
}

/** The merchant capabilities of Apple Pay under the names its serializers use. */
typealias ApplePayMerchantCapabilities = GeneratedPaymentApplePay_merchantCapabilities

typealias MerchantCapability = GeneratedPaymentApplePay_merchantCapabilities

/** A line of the Apple Pay payment summary, as PaymentApplePaySerializer names it. */
typealias PaymentApplePaySummaryItem = PaymentSummaryItem

