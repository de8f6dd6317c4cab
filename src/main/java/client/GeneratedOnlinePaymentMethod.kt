package client

import kotlinx.serialization.Serializable

/**
 * Only id is required; a missing iconUrl or title decodes as an empty string.
 */
@Serializable
public data class GeneratedOnlinePaymentMethod(
  public val id: String,
  public val iconUrl: String = "",
  public val title: String = ""
)
