/*
 * Implements RecentlyViewedDao on the settings repository of AppRepositories, reading rows through
 * toProductPreview and writing them through saveTime.
 */
package ru.syneren.eshop.productcache

import client.GeneratedProductPreview
import ru.syneren.eshop.AppRepositories
import ru.syneren.eshop.domain.recommendations.dao.RecentlyViewedDao

class RecentProductsCache(
    private val database: AppRepositories
) : RecentlyViewedDao {

    override fun removeRecentlyViewed(productId: String) {
        database.settingsRepository.remove(productId)
    }

    override fun getRecentlyViewed(): List<GeneratedProductPreview> {
        return database.settingsRepository.observeRecentlyViewed()
            .executeAsList()
            .map { it.toProductPreview() }
    }

    override fun addRecentlyViewed(productId: String, quantityInc: Long) {
        // executeAsOne expects the query to yield exactly one row. When its value is 9 nothing
        // extra happens; when it is 10 or more, invalidate runs before the product is saved with
        // its quantityInc.
        if (database.settingsRepository.observeTimestamp().executeAsOne() >= 10) {
            database.settingsRepository.invalidate()
        }
        database.settingsRepository.saveTime(productId, quantityInc)
    }
}
