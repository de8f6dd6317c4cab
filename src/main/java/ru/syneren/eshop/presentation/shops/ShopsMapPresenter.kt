/*
 * Drives the shop map screen. Shops are filtered through user-toggled filters and kept in sync
 * with the selected shop, and their locations go to the view's listeners. Nothing is drawn until
 * onReady sets loaded. After that, updateMap picks what to plot: the nearest shop beside the user,
 * one requested shop, or all shops. A non-null shopId fixes the screen to that shop: filters are
 * neither offered nor applied. The embedded SelectorPresenter routes its picks into selectShop.
 */
package ru.syneren.eshop.presentation.shops

import client.GeneratedCity
import client.GeneratedLocation
import client.GetShopsMap
import client.Shop
import client.ShopPhone
import org.kodein.di.generic.instance
import ru.syneren.eshop.shops.favorites.ShopsFavoritesController
import ru.syneren.eshop.entity.shops.ShopFilter
import ru.syneren.eshop.entity.shops.ShopFilterKind
import ru.syneren.eshop.entity.shops.isMatch
import ru.syneren.eshop.presentation.CoroutinePresenter
import kotlin.math.hypot

class ShopsMapPresenter(private val shopId: String?) : CoroutinePresenter<ShopsMapView>() {

    private val getShopsMap by instance<GetShopsMap>()
    private val shopsFavoritesController by instance<ShopsFavoritesController>()
    override val view: ShopsMapView = ShopsViewModelImpl(this)

    /**
     * Guards updateMap, so locations set earlier are held and only plotted once onReady runs.
     */
    private var loaded = false
    private var location: GeneratedLocation? = null
    private var shops: List<Shop>? = null
    private var city: GeneratedCity? = null

    /**
     * Only the general map offers Favorites and WorkingNow; a screen for one shopId has no
     * filters.
     */
    private val filters = if (shopId == null) {
        listOf(
            ShopFilter(ShopFilterKind.Favorites),
            ShopFilter(ShopFilterKind.WorkingNow)
        )
    } else emptyList()

    private val selector = SelectorPresenter(
        { shopAggregate -> selectShop(shopAggregate) },
        this
    )

    fun runUpdateMap() = updateMap()

    /** The user's last known location, for the nearest-shop view. */
    fun setCurrentLocation(current: GeneratedLocation) {
        location = current
        updateMap()
    }

    fun getShops(): List<Shop>? = shops

    fun getShopsMapController(): GetShopsMap = getShopsMap

    fun setShops(list: List<Shop>) {
        shops = list
    }

    private fun updateMap() {
        if (!loaded) return
        syncSelectedShop()
        val currentCity = city
        val currentShops = shops
        // Nearest-shop mode needs every condition: a non-empty shop list, no city id, a known user
        // location and no fixed shopId.
        if (currentShops != null && currentShops.isNotEmpty() && currentCity?.id == null && location != null && shopId == null) {
            // No city chosen: show the shop nearest to the user together with the user's location
            val loc = location!!
            // Only shops with a location are ranked; when none has one, minBy returns null and
            // every shop is plotted instead.
            val nearest = currentShops.filter { it.source.location != null && it.location != null }.minBy { s ->
                val sl = s.source.location!!
                // Planar distance on raw degrees. A shop 3 units of latitude and 4 of longitude
                // away scores 5, which is used only to rank shops.
                hypot(sl.lat - loc.lat, sl.lon - loc.lon)
            }
            val listener = view.locationsListener
            val nearestLocation = nearest?.location
            if (nearestLocation != null) listener(listOf(nearestLocation, loc)) else showShopsOnMap(currentShops)
        } else {
            // A fixed shopId plots just that shop when it is in the list; if it is not found,
            // every shop is plotted instead.
            val list: List<Shop> = if (shopId != null) {
                val found = shops?.find { it.id == shopId }
                if (found != null) listOf(found) else shops ?: emptyList()
            } else {
                shops ?: emptyList()
            }
            showShopsOnMap(list)
        }
    }

    /**
     * Pushes the visible shops to the map and keeps the selection only while it stays visible. If
     * a filter hides the selected shop, find returns null and the selection is cleared.
     */
    private fun syncSelectedShop() {
        val list = getVisibleShops()
        view.mapShops = list
        val selectedId = view.selectedShop?.id
        val selected = list.find { it.source.id == selectedId }
        view.selectedShop = selected
    }

    private fun getVisibleShops(): List<Shop> {
        val all = shops ?: return emptyList()
        val result = ArrayList<Shop>()
        for (shop in all) {
            val empty = view.selectedFilters.isEmpty()
            // Selected filters must all match, not any of them; with none selected or with a fixed
            // shopId, every shop passes.
            val pass = if (!empty && shopId == null) {
                view.selectedFilters.all { shop.isMatch(it) }
            } else true
            if (pass) result.add(shop)
        }
        return result
    }

    private fun showShopLocation(shop: Shop) {
        val shopLocation = shop.location
        if (shopLocation != null) {
            view.locationListener(shopLocation)
        }
    }

    private fun showShopsOnMap(list: List<Shop>) {
        val collection = ArrayList<GeneratedLocation>()
        for (shop in list) {
            val shopLocation = shop.location
            if (shopLocation != null) collection.add(shopLocation)
        }
        view.locationsListener(collection)
    }

    private fun selectShop(shop: Shop) {
        view.selectedShop = shop
        view.isSearchShown = false
        showShopLocation(shop)
    }

    override fun attach() {
        super.attach()
        if (shopId == null) {
            view.filters = filters
            syncSelectedShop()
        }
        // Passes whether shops are already held, together with the coroutine that loads the map on
        // appear.
        launchRetrying(shops != null, ShopsMapOnAppearCoroutine(this))
    }

    /**
     * Each call undoes one layer: it first clears the selected shop, then hides search, and only
     * after that defers to the parent's answer.
     */
    override fun isBlocking(): Boolean {
        val selected = view.selectedShop
        return if (selected != null) {
            view.selectedShop = null
            true
        } else if (view.isSearchShown) {
            view.isSearchShown = false
            true
        } else super.isBlocking()
    }

    fun getSelector(): SelectorPresenter = selector

    fun hideSearch() {
        view.isSearchShown = false
    }

    fun toggleFavorite() {
        val selected = view.selectedShop
        if (selected != null) {
            val updated = selected.copy(isInFavorites = !selected.isInFavorites())
            val current = shops
            // The flipped copy replaces the entry with the same id, so later filtering and syncing
            // see the new favorite state.
            shops = current?.map { if (it.id == updated.id) updated else it }
            if (updated.isInFavorites()) {
                shopsFavoritesController.add(updated.id)
            } else {
                shopsFavoritesController.remove(updated.id)
            }
            view.selectedShop = updated
        }
    }

    fun showOnMap() {
        val selected = view.selectedShop
        val shopLocation = selected?.location
        if (selected != null && shopLocation != null) {
            view.showOnMapListener(shopLocation.lat, shopLocation.lon, selected.address)
        }
    }

    /**
     * Unlike setCurrentLocation, stores the location without redrawing; it takes effect on the
     * next updateMap.
     */
    fun setLocation(location: GeneratedLocation) {
        this.location = location
    }

    fun clearSelectedShop() {
        view.selectedShop = null
    }

    fun onReady() {
        loaded = true
        updateMap()
    }

    fun onShopClicked(shop: Shop) {
        showShopLocation(shop)
        view.selectedShop = shop
    }

    fun onPhoneClicked(phone: ShopPhone) {
        view.phoneListener(phone)
    }

    fun dismissSelectedShop() {
        view.selectedShop = null
    }

    fun toggleFilter(filter: ShopFilter) {
        if (view.selectedFilters.contains(filter)) {
            view.selectedFilters = view.selectedFilters - filter
        } else {
            view.selectedFilters = view.selectedFilters + filter
        }
        syncSelectedShop()
    }

    fun showSearch() {
        view.isSearchShown = true
    }
}
