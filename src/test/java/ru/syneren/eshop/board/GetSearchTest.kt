/*
 * Fills a cart through ShoppingCartController over a file-backed database, then runs GetSearch
 * with a tag, a brand filter and a sort against StandInClient. It checks that every product in the
 * result carries its quantity from that cart. The cart is filled before the search, because the
 * quantities are attached when the result is built.
 */
package ru.syneren.eshop.board

import client.GeneratedProductPreview
import client.ProductsState
import client.SearchParams
import client.SearchResultFetcher
import client.SelectedMultiSelectFilter
import client.SelectedSearchFilters2
import client.StandInClient
import com.squareup.sqldelight.android.AndroidSqliteDriver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.syneren.eshop.AppRepositories
import ru.syneren.eshop.NoAnalytics
import ru.syneren.eshop.di.WorkContextHolder
import ru.syneren.eshop.domain.shoppingcart.ShoppingCartController
import ru.syneren.eshop.productcache.ProductPreviewCache
import ru.syneren.eshop.productcache.RecentProductsCache
import ru.syneren.eshop.productcache.ShoppingCartItemsCache
import ru.syneren.eshop.recommendations.RecommendationsController

/** POST /board/search through GetSearch: the found products come paired with their cart lines. */
@RunWith(RobolectricTestRunner::class)
class GetSearchTest {
    private val standIn = StandInClient()
    private val database = AppRepositories.createDatabase(
        AndroidSqliteDriver(AppRepositories.getSchema(), RuntimeEnvironment.getApplication(), "search.db")
    )
    /**
     * Dispatchers.Unconfined starts the controllers' work on the calling thread, so each cart
     * change has begun before the next line runs.
     */
    private val work = WorkContextHolder(Dispatchers.Unconfined)

    @After
    fun stop() = standIn.stop()

    @Test
    fun productsCarryTheirCartQuantities() = runBlocking {
        val cart = ShoppingCartController(
            RecommendationsController(RecentProductsCache(database), ProductPreviewCache(database), work),
            ShoppingCartItemsCache(database), ProductPreviewCache(database), NoAnalytics, NoAnalytics, work
        )
        val cheese = GeneratedProductPreview("cheese", "Cheese", null, "", 2.5, null, 1.0, "pcs", false, false)
        cart.addProduct(cheese)
        // Two adds of the same product make one line with quantity 2, which is the number the
        // search must report for cheese.
        cart.addProduct(cheese)
        val brand = SelectedSearchFilters2(multiSelect = listOf(SelectedMultiSelectFilter("brand", listOf("northfarm"))))

        val result = GetSearch(BoardSectionParser(), SearchResultFetcher(standIn.dependencies), cart)(SearchParams(tagId = "dairy", selectedFilters = brand, sortId = "price_desc"), "")

        // single() fails unless the search gives exactly one content part, and the cast fails
        // unless that part is a ProductsState.
        val products = result.contentParts.single() as ProductsState
        // butter and kefir are not in the cart, so each is paired with 0.
        assertEquals(listOf("butter" to 0, "cheese" to 2, "kefir" to 0), products.list.map { it.productPreview.id to it.quantity })
    }
}
