package ru.syneren.eshop.presentation.board

import android.os.Looper
import client.ConfigState
import client.GeneratedBanner2
import client.GeneratedLocalization
import client.GeneratedSearchSort
import client.GeneratedSearchSortSettings
import client.ProductsState
import client.SearchFilter
import client.SearchParams
import client.SearchResultFetcher
import client.SelectedSearchFilters
import client.StandInClient
import client.StatusResult
import client.UpdateRequiredAlert
import client.ViewMode
import com.squareup.sqldelight.android.AndroidSqliteDriver
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.syneren.eshop.AppRepositories
import ru.syneren.eshop.HttpClientConfigurator
import ru.syneren.eshop.NoAnalytics
import ru.syneren.eshop.board.BoardSectionParser
import ru.syneren.eshop.board.GetSearch
import ru.syneren.eshop.di
import ru.syneren.eshop.di.WorkContextHolder
import ru.syneren.eshop.domain.shoppingcart.ShoppingCartController
import ru.syneren.eshop.enumswitch.plural.Localizer
import ru.syneren.eshop.productcache.ProductPreviewCache
import ru.syneren.eshop.productcache.RecentProductsCache
import ru.syneren.eshop.productcache.ShoppingCartItemsCache
import ru.syneren.eshop.recommendations.RecommendationsController
import ru.syneren.eshop.route.DeepLinkParser
import ru.syneren.eshop.route.ExternalLink

/** Search results through SearchResultPresenter, GetSearch and the stand-in server: pages, a new sort, a retry. */
@RunWith(RobolectricTestRunner::class)
class SearchResultPresenterTest {
    /**
     * With a page size of 3, the first page holds exactly three products (checked at 382), and the
     * next page must bring three more.
     */
    private val standIn = StandInClient().apply { server.search.pageSize = 3 }

    /**
     * Runs before the screen and presenter initializers below, so di is set before the presenter
     * is constructed.
     */
    init {
        val database = AppRepositories.createDatabase(
            AndroidSqliteDriver(AppRepositories.getSchema(), RuntimeEnvironment.getApplication(), "search.db")
        )
        val work = WorkContextHolder(Dispatchers.Unconfined)
        val viewed = RecommendationsController(RecentProductsCache(database), ProductPreviewCache(database), work)
        // The cart uses Unconfined work and its own "search.db", sharing nothing with the other
        // tests' databases.
        val cart = ShoppingCartController(
            viewed, ShoppingCartItemsCache(database), ProductPreviewCache(database), NoAnalytics, NoAnalytics, work
        )
        di = Kodein {
            bind<GetSearch>() with instance(GetSearch(BoardSectionParser(), SearchResultFetcher(standIn.dependencies), cart))
            bind<ShoppingCartController>() with instance(cart)
            bind<DeepLinkParser>() with instance(DeepLinkParser(Json(JsonConfiguration.Default)))
            bind<Localizer>() with instance(Localizer())
        }
    }

    private val screen = object : SortAndFiltersView {
        override var contentParts: List<StatusResult> = emptyList()
        override var isLoading = false
        override var isSortAndFiltersVisible = false
        override var searchSortSettings = GeneratedSearchSortSettings("")
        override var isFiltersVisible = false
        override var selectedSearchSort = GeneratedSearchSort("")
        override val itemSelectCallback: (ExternalLink) -> Unit = {}
        override val filtersCallback: (List<SearchFilter>) -> Unit = {}
        override val queryHandler: (String) -> Unit = {}
        override val productHandler: (String, ConfigState) -> Unit = { _, _ -> }
        override val bannerHandler: (GeneratedBanner2) -> Unit = {}
        override val layoutHandler: (ViewMode, ConfigState) -> Unit = { _, _ -> }
        override val linkHandler: (String, String?, String?, SelectedSearchFilters?, String?, ConfigState) -> Unit = { _, _, _, _, _, _ -> }
        var retry: (() -> Unit)? = null
        // Stores the block instead of running it; retry therefore ends up holding the last block
        // the presenter posted.
        override val uiDispatcher: (() -> Unit) -> Unit = { retry = it }
        override val errorHandler: (UpdateRequiredAlert) -> Unit = {}
    }

    private val presenter = SearchResultPresenter(
        "Dairy", SearchParams(tagId = "dairy"), ConfigState(GeneratedLocalization(), emptyList())
    ).apply { setViewProvider { screen } }

    @After
    fun stop() {
        presenter.cancelJobs()
        standIn.stop()
    }

    /**
     * Despite its name, returns the product previews from every ProductsState part in display
     * order; callers then map them to ids or prices.
     */
    private fun shownIds() = screen.contentParts.filterIsInstance<ProductsState>().flatMap { it.list }.map { it.productPreview }

    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    @Test
    fun pagesFollowTheLastProductAndANewSortStartsFromTheFirstPage() {
        presenter.onViewAttach()
        waitFor { shownIds().isNotEmpty() && !screen.isLoading }
        val first = shownIds().map { it.id }
        assertEquals(3, first.size)
        assertEquals("popular", screen.selectedSearchSort.id)

        // The next page is appended after the last product shown.
        presenter.loadNextPage()
        waitFor { shownIds().size > 3 && !screen.isLoading }
        val two = shownIds().map { it.id }
        // The first three entries stay unchanged, and six distinct ids show that the second page
        // does not repeat the first.
        assertEquals(first, two.take(3))
        assertEquals(6, two.toSet().size)

        // A new sort restarts from the first page, so the list shrinks back to three products, now
        // in ascending price order.
        presenter.onSearchSortSelected(GeneratedSearchSort("price_asc"))
        waitFor { shownIds().size == 3 && !screen.isLoading }
        val prices = shownIds().map { it.price }
        assertEquals(prices.sorted(), prices)
        // The presenter's current request carries the new sort id.
        assertEquals("price_asc", presenter.searchRequestOf().sortId)
    }

    @Test
    fun aFailedFirstLoadOffersARetry() {
        // The working host is kept so it can be restored before the retry.
        val served = HttpClientConfigurator.host
        // Nothing is expected to answer on port 1, so the first load fails.
        HttpClientConfigurator.host = "127.0.0.1:1"
        presenter.onViewAttach()
        // The failing load posts a block through uiDispatcher, which the fake stores as retry.
        waitFor { screen.retry != null }
        assertTrue(shownIds().isEmpty())

        HttpClientConfigurator.host = served
        screen.retry!!()
        waitFor { shownIds().isNotEmpty() && !screen.isLoading }
        // After the retry the sort settings are loaded too and include "price_asc".
        assertNotNull(screen.searchSortSettings.items.firstOrNull { it.id == "price_asc" })
    }
}
