package client

import kotlinx.serialization.Serializable

/**
 * id is required; value falls back to an empty string when missing.
 */
@Serializable
data class GeneratedDeliveryAddressValue(
    val id: String,
    val value: String = "",
)
