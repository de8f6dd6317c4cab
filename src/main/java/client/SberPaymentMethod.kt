package client

import kotlinx.serialization.Serializable

/**
 * Only id is required, and a missing iconUrl or title decodes as an empty string.
 */
@Serializable
data class GeneratedSberPaymentMethod(val id: String, val iconUrl: String = "", val title: String = "")
