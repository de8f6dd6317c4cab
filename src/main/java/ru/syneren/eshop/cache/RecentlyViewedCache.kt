package ru.syneren.eshop.cache

/**
 * Stores a view time per product and exposes SQLDelight queries over the timestamps and products.
 */
interface RecentlyViewedCache {
    fun remove(productId: String)
    fun saveTime(id: String, time: Long)
    fun observeTimestamp(): com.squareup.sqldelight.Query<Long>
    fun invalidate()
    fun observeRecentlyViewed(): com.squareup.sqldelight.Query<RecentlyViewedProduct>
}
