package client

import kotlinx.serialization.Serializable

/**
 * shopProducts has a default, so input without it decodes to an empty list.
 */
@Serializable
data class PriceOrAvailabilityChanged(

    val shopProducts:List<GeneratedShopProduct> = listOf()

) {
    override fun toString(): String = "GeneratedPriceOrAvailabilityChanged(shopProducts=$shopProducts)"
}
