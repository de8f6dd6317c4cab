package client

/**
 * Only id is required. A missing iconUrl or title becomes an empty string.
 */
@kotlinx.serialization.Serializable
public data class GeneratedNoActionPaymentMethod(
    public val id: String,
    public val iconUrl: String = "",
    public val title: String = ""
)
