package client

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an empty object decodes.
 */
@Serializable
data class GeneratedTransactionInfo(
    val countryCode: String? = null,
    val currencyCode: String? = null,
    val totalPriceStatus: String? = null,
    val totalPrice: String? = null,
)
