/*
 * Wraps the FavoriteProduct constructor in a named function whose eleven parameters follow the
 * products columns in order. It can therefore be passed wherever a mapper of that shape is
 * expected, such as ProductRowMapper.
 */
package ru.syneren.eshop.database

import ru.syneren.eshop.cache.FavoriteProduct

internal object ProductConstructorRef {
    fun createProduct(
        product_id: String,
        id: String,
        tittle: String,
        image_url: String?,
        short_description: String,
        price: Double,
        old_price: Double?,
        unit: Double,
        measure_localization_key: String,
        is_group: Boolean,
        can_add_in_cart_only_once: Boolean
    ): FavoriteProduct = FavoriteProduct(product_id, id, tittle, image_url, short_description, price, old_price, unit, measure_localization_key, is_group, can_add_in_cart_only_once)
}
