package client

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The two Boolean flags have no defaults, so input must carry them; their JSON keys keep the "is"
 * prefix through SerialName.
 */
@Serializable
data class ProductDetails2(
    val fullDescription: String = "",
    val detailImages: List<String> = emptyList(),
    val attributes: List<ProductAttribute> = emptyList(),
    val selectableProperties: List<ProductProperty> = emptyList(),
    val variants: List<ProductVariant> = emptyList(),
    @SerialName("isRecentlyViewedVisible") val recentlyViewedVisible: Boolean,
    @SerialName("isAvailabilityVisible") val availabilityVisible: Boolean
) {
    override fun toString(): String =
        "GeneratedProductDetails(fullDescription=$fullDescription, detailImages=$detailImages" +
            ", attributes=$attributes, selectableProperties=$selectableProperties, variants=$variants" +
            ", isRecentlyViewedVisible=$recentlyViewedVisible, isAvailabilityVisible=$availabilityVisible)"
}
