/*
 * Holds one shopping-cart row: the product id and count plus the product fields shown with it,
 * printed as a labelled multi-line block.
 */
package ru.syneren.eshop.cache

data class CartItem(
    val product_id: String,
    val count: Int,
    val id: String,
    val tittle: String,
    val imageUrl: String?,
    val short_description: String,
    val price: Double,
    val oldPrice: Double?,
    val unit: Double,
    val measure_localization_key: String,
    val isGroup: Boolean,
    val canAddInCartOnlyOnce: Boolean
) {
    /**
     * trimMargin strips each line up to its leading '|', so the labels start flush left in the
     * output.
     */
    override fun toString(): String {
        return """
  |ShoppingCartAll [
  |  product_id: $product_id
  |  count: $count
  |  id: $id
  |  tittle: $tittle
  |  image_url: $imageUrl
  |  short_description: $short_description
  |  price: $price
  |  old_price: $oldPrice
  |  unit: $unit
  |  measure_localization_key: $measure_localization_key
  |  is_group: $isGroup
  |  can_add_in_cart_only_once: $canAddInCartOnlyOnce
  |]
  """.trimMargin()
    }
}
