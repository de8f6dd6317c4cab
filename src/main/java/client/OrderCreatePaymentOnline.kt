package client

import kotlinx.serialization.Serializable

/**
 * bankCardId defaults to null, so JSON without the key still decodes.
 */
@Serializable
data class GeneratedOrderCreatePaymentOnline(val bankCardId: String? = null)
