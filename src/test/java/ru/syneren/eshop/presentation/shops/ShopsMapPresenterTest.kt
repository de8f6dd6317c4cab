/*
 * Exercises ShopsMapPresenter and its selector against the StandInClient server, with favorites
 * stored in Android shared preferences. loadedPresenter marks shop msk-1 as a favorite and binds
 * GetShopsMap and the favorites controller into the global di. It then attaches the presenter,
 * calls attach and onReady, and idles the main looper until the view has shops. Tests check
 * filtering to favorites, plotting the user's location beside a shop, and the selector's city and
 * address search.
 */
package ru.syneren.eshop.presentation.shops

import android.os.Looper
import client.GeneratedLocation
import client.GetShopsMap
import client.Shop
import client.ShopPhone
import client.ShopsMapResultFetcher
import client.StandInClient
import client.UpdateRequiredAlert
import com.russhwolf.settings.SharedPreferencesSettings
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.syneren.eshop.di
import ru.syneren.eshop.di.WorkContextHolder
import ru.syneren.eshop.entity.shops.ShopFilter
import ru.syneren.eshop.entity.shops.ShopFilterKind
import ru.syneren.eshop.shops.favorites.ShopsFavoritesController
import ru.syneren.eshop.shops.favorites.dao.SettingsShopFavoritesDao
import summer.android.PresenterHolder

/** The shops map and its city and shop selector against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ShopsMapPresenterTest {
    private val standIn = StandInClient()

    /**
     * plotted keeps the last list passed to locationsListener, which is how the tests see what the
     * map was asked to draw.
     */
    class RealView : ShopsMapView {
        var plotted: List<GeneratedLocation> = emptyList()
        override var mapShops: List<Shop> = emptyList()
        override var selectedShop: Shop? = null
        override var filters: List<ShopFilter> = emptyList()
        override var selectedFilters: List<ShopFilter> = emptyList()
        override var isSearchShown = false
        override var isLoading = false
        override val locationListener: (GeneratedLocation) -> Unit = {}
        override val locationsListener: (List<GeneratedLocation>) -> Unit = { plotted = it }
        override val phoneListener: (ShopPhone) -> Unit = {}
        override val showOnMapListener: (Double, Double, String) -> Unit = { _, _, _ -> }
        override val uiDispatcher: (() -> Unit) -> Unit = { it() }
        override val errorHandler: (UpdateRequiredAlert) -> Unit = {}
    }

    @After
    fun stop() = standIn.stop()

    private fun loadedPresenter(view: RealView): ShopsMapPresenter {
        val favorites = ShopsFavoritesController(SettingsShopFavoritesDao(SharedPreferencesSettings(
            RuntimeEnvironment.getApplication().getSharedPreferences("shops", 0))), WorkContextHolder(Dispatchers.Unconfined))
        // Added before GetShopsMap is built, so the Favorites filter has msk-1 to keep.
        favorites.add("msk-1")
        di = Kodein {
            bind<GetShopsMap>() with instance(GetShopsMap(ShopsMapResultFetcher(standIn.dependencies), favorites))
            bind<ShopsFavoritesController>() with instance(favorites)
        }
        val presenter = PresenterHolder({ ShopsMapPresenter(null) }, view).run {
            initPresenter()
            attachView()
            requirePresenter()
        }
        // After these calls the loop below waits, for up to ten seconds, until mapShops is no
        // longer empty.
        presenter.attach()
        presenter.onReady()
        val end = System.currentTimeMillis() + 10_000
        while (view.mapShops.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return presenter
    }

    @Test
    fun shopsFromTheServerAreShownAndFilteredToFavorites() {
        val view = RealView()
        val presenter = loadedPresenter(view)
        val all = view.mapShops.map { it.id }
        assertEquals(true, all.size > 1 && "msk-1" in all)
        // Before any location is set, one point is plotted for each shop in the view's list.
        assertEquals(all.size, view.plotted.size)
        presenter.toggleFilter(ShopFilter(ShopFilterKind.Favorites))
        assertEquals(listOf("msk-1"), view.mapShops.map { it.id })
    }

    /** The user's last known location plots the nearest shop beside it. */
    @Test
    fun theUsersLocationShowsTheNearestShop() {
        val view = RealView()
        val presenter = loadedPresenter(view)
        val shop = view.mapShops.first { it.id == "msk-1" }.location!!
        // The user is placed 0.001 degrees of latitude away from msk-1, which the test expects to
        // be the nearest shop.
        val user = GeneratedLocation(shop.lat + 0.001, shop.lon)
        presenter.setCurrentLocation(user)
        // Once a location is set, plotted holds just two points, the shop first and then the user,
        // instead of every shop.
        assertEquals(listOf(shop, user), view.plotted)
    }

    /** Picking a city lists that city's shops, and a shop search narrows them by address. */
    @Test
    fun selectorListsTheShopsOfTheChosenCity() {
        val selector = loadedPresenter(RealView()).getSelector()
        selector.selectCity(selector.view.cities.first { it.title == "Moscow" })
        assertEquals(listOf("msk-1", "msk-2"), selector.view.shops.map { it.id })
        // Of the two Moscow shops, only msk-2 must remain for the lowercase query "lenin".
        selector.searchShops("lenin")
        assertEquals(listOf("msk-2"), selector.view.shops.map { it.id })
    }
}
