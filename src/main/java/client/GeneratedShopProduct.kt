package client

import kotlinx.serialization.Serializable

/**
 * shopPrice and availableQuantity default to null when absent from the payload.
 */
@Serializable
data class GeneratedShopProduct(
    val productPreview: ProductPreview,
    val userPrice: Double,
    val shopPrice: Double? = null,
    val availableQuantity: Long? = null,
    val userQuantity: Long,
)
