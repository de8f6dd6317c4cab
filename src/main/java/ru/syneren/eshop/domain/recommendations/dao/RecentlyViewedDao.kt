package ru.syneren.eshop.domain.recommendations.dao

import client.GeneratedProductPreview

/**
 * The store of recently viewed products; RecommendationsController runs its blocking calls in its
 * work context.
 */
interface RecentlyViewedDao {
    fun getRecentlyViewed(): List<GeneratedProductPreview>
    fun addRecentlyViewed(productId: String, quantityInc: Long)
    fun removeRecentlyViewed(productId: String)
}
