package client

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each URL defaults to an empty string, so a payload that lacks any of them still decodes.
 */
@Serializable
public data class PaymentOnline(
    @SerialName("payUrl") public val payUrl: String = "",
    @SerialName("successUrl") public val successUrl: String = "",
    @SerialName("failedUrl") public val failedUrl: String = "",
) {
    public override fun toString(): String =
        "GeneratedPaymentOnline(payUrl=$payUrl, successUrl=$successUrl, failedUrl=$failedUrl)"
}
