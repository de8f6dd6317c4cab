/*
 * Tracks recently viewed products as recommendations in a conflated channel, seeded empty and then
 * replaced by the stored recently viewed list. Adding stores the preview, records its view time
 * and prepends it to the current state. Removing deletes the record and publishes the state
 * without that product. All work runs in coroutines on the injected work context, so each public
 * call returns before storage or state change.
 */
package ru.syneren.eshop.recommendations

import client.GeneratedProductPreview
import com.soywiz.klock.DateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import ru.syneren.eshop.di.WorkContextHolder
import ru.syneren.eshop.favorites.dao.ProductDao
import ru.syneren.eshop.domain.recommendations.dao.RecentlyViewedDao
import ru.syneren.eshop.route.recommendation.Recommendations

class RecommendationsController(
    private val recentlyViewedDao: RecentlyViewedDao,
    private val productsDao: ProductDao,
    workContextHolder: WorkContextHolder
) : CoroutineScope {

    override val coroutineContext = workContextHolder.workContext

    private val stateChannel = ConflatedBroadcastChannel(
        Recommendations(emptyList())
    )
    val stateFlow = stateChannel.asFlow()

    init {
        // Until this load is sent, collectors of stateFlow see the empty seed.
        launch {
            stateChannel.send(
                Recommendations(recentlyViewedDao.getRecentlyViewed())
            )
        }
    }

    fun addRecommendation(productPreview: GeneratedProductPreview) {
        launch {
            productsDao.insertProduct(productPreview)
            // The view time is stored in Unix milliseconds alongside the product id.
            recentlyViewedDao.addRecentlyViewed(productPreview.id, DateTime.nowUnixLong())

            // The new state is derived from the last published value, not reloaded from storage.
            stateChannel.send(
                stateChannel.value.prependPreview(productPreview)
            )
        }
    }

    fun removeRecommendation(productId: String) {
        launch {
            // Only the recently viewed record is removed; the preview inserted through ProductDao
            // stays stored.
            recentlyViewedDao.removeRecentlyViewed(productId)
            stateChannel.send(
                stateChannel.value.withoutProduct(productId)
            )
        }
    }
}
