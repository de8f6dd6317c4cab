package client

import kotlinx.serialization.Serializable

/**
 * Both properties are required because neither has a default value.
 */
@Serializable
public data class GeneratedOrderProduct(
  public val preview: GeneratedProductPreview,
  public val quantity: Long
)
