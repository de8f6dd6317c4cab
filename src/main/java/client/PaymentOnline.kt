/*
 * Carries three URL strings for an online payment: payUrl, successUrl and failedUrl. Every field
 * defaults to an empty string, so the seen1 constructor never throws for missing elements.
 * writeSelf leaves out any empty URL unless the encoder asks for defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Example: seen1 = 1 keeps payUrl and sets successUrl and failedUrl to empty strings.
 */
@Serializable
public data class PaymentOnline(
    @SerialName("payUrl") public val payUrl: String = "",
    @SerialName("successUrl") public val successUrl: String = "",
    @SerialName("failedUrl") public val failedUrl: String = "",
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        payUrl: String?,
        successUrl: String?,
        failedUrl: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) payUrl!! else "",
        if ((seen1 and 2) != 0) successUrl!! else "",
        if ((seen1 and 4) != 0) failedUrl!! else ""
    )

    public override fun toString(): String =
        "GeneratedPaymentOnline(payUrl=$payUrl, successUrl=$successUrl, failedUrl=$failedUrl)"

    companion object {
        @JvmStatic
        fun writeSelf(self: PaymentOnline, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // An empty URL and a missing one read back the same, so skipping empty strings here
            // loses nothing on a round trip.
            if ((self.payUrl != "") || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeStringElement(serialDesc, 0, self.payUrl)
            if ((self.successUrl != "") || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeStringElement(serialDesc, 1, self.successUrl)
            if ((self.failedUrl != "") || output.shouldEncodeElementDefault(serialDesc, 2)) output.encodeStringElement(serialDesc, 2, self.failedUrl)
        }

        /**
         * Returns PaymentOnlineSerializer as this type's KSerializer.
         */
        fun serializer(): KSerializer<PaymentOnline> = PaymentOnlineSerializer
    }
}
