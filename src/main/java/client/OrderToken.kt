package client

import kotlinx.serialization.Serializable

/**
 * An absent paymentToken decodes as an empty string, never null.
 */
@Serializable
data class GeneratedOrderToken(
    val paymentToken: String = ""
)
