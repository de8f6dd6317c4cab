package client

import kotlinx.serialization.Serializable

/**
 * Fields without defaults, such as id, price, unit and measureLocalizationKey, must be present in
 * input.
 */
@Serializable
data class GeneratedProductPreview(
    val id: String,
    val title: String = "",
    val imageUrl: String? = null,
    val shortDescription: String = "",
    val price: Double,
    val oldPrice: Double? = null,
    val unit: Double,
    val measureLocalizationKey: String,
    val isGroup: Boolean,
    val canAddInCartOnlyOnce: Boolean,
)
