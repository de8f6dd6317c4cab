package client

import kotlinx.serialization.Serializable

/**
 * Both properties have defaults, so an empty object decodes to no explicit methods.
 */
@Serializable
data class OrderCreationPayment(
  val explicitMethods: List<PaymentMethod> = emptyList(),
  val defaultNoActionMethod: NoActionPaymentMethod? = null,
) {
  override fun toString(): String =
    "GeneratedOrderCreationPayment(explicitMethods=$explicitMethods, defaultNoActionMethod=$defaultNoActionMethod)"
}
