package client

import kotlinx.serialization.Serializable

/**
 * Only commonBlocks is required; the other properties fall back to their defaults.
 */
@Serializable
public data class GeneratedOrderCreationConfig(
  public val orderPhoneNumber: String? = null,
  public val commonBlocks: OrderCreationCommonBlocks,
  public val configsForWay: List<OrderCreationConfigForWay> = emptyList()
)
