package client

import kotlinx.serialization.Serializable

/**
 * receivingWay has no default, so JSON without it fails decoding.
 */
@Serializable
data class GeneratedOrderDiscountRequest(
    val products: List<CalculateOrderItem> = listOf(),
    val receivingWay: ShoppingCart2,
) {

}
