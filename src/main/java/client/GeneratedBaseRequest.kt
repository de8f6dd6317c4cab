package client

import kotlinx.serialization.Serializable

/**
 * Both version fields default to null and may be omitted.
 */
@Serializable
data class GeneratedBaseRequest(
    val apiVersion: Long? = null,
    val apiVersionMinor: Long? = null,
)
