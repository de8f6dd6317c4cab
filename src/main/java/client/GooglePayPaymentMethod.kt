package client

import kotlinx.serialization.Serializable

/**
 * Only id is required; absent iconUrl or title decode as empty strings.
 */
@Serializable
public data class GooglePayPaymentMethod(
    public val id: String,
    public val iconUrl: String = "",
    public val title: String = ""
) {
    override fun toString(): String =
        "GeneratedGooglePayPaymentMethod(id=$id, iconUrl=$iconUrl, title=$title)"
}
