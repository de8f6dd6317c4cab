package client

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an empty JSON object decodes.
 */
@Serializable
data class GeneratedPaymentApplePay(
    val paymentSummaryItems: List<PaymentSummaryItem>? = null,
    val paymentGateway: PaymentGatewayInfo? = null,
    val allowedCardNetworks: List<String>? = null,
    val merchantCapabilities: ApplePayMerchantCapabilities? = null,
    val countryCode: String? = null,
    val currencyCode: String? = null,
) {

}
