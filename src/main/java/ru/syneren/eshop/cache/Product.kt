package ru.syneren.eshop.cache

/**
 * The product fields shared by the cart, favorites and recently viewed rows.
 */
data class Product(
    val id: String,
    val tittle: String,
    val imageUrl: String?,
    val shortDescription: String,
    val price: Double,
    val oldPrice: Double?,
    val unit: Double,
    val measureLocalizationKey: String,
    val isGroup: Boolean,
    val canAddInCartOnlyOnce: Boolean
) {
    /**
     * Prints the camelCase properties under snake_case labels, e.g. shortDescription appears as
     * short_description.
     */
    override fun toString(): String {
        return """
  |Products [
  |  id: $id
  |  tittle: $tittle
  |  image_url: $imageUrl
  |  short_description: $shortDescription
  |  price: $price
  |  old_price: $oldPrice
  |  unit: $unit
  |  measure_localization_key: $measureLocalizationKey
  |  is_group: $isGroup
  |  can_add_in_cart_only_once: $canAddInCartOnlyOnce
  |]
  """.trimMargin()
    }
}
