package client

import kotlinx.serialization.Serializable

/**
 * Only wayId is required; a missing title decodes as an empty string.
 */
@Serializable
public data class OrderReceivingWayField(
    public val wayId: String,
    public val title: String = ""
) {
    override fun toString(): String =
        "GeneratedOrderReceivingWayField(wayId=$wayId, title=$title)"
}
