package client

import kotlinx.serialization.Serializable

/** Generated OrderCreationCommonBlocks serializable class. */
@Serializable data class GeneratedOrderCreationCommonBlocks(
  val receivingWays: GeneratedOrderCreationReceivingWays,

  val userAgreement: OrderCreationUserAgreement? = null
)
