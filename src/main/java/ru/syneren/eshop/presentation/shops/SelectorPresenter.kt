/*
 * Runs a picker that switches between a city list and a shop list. Full lists arrive through
 * showCities and showShops and stay in the presenter. Filtered results are written to the view,
 * whose properties ShopsViewImpl keeps in state. A selected city narrows the shops before the
 * address query is applied. Picking a shop only forwards it to afterShopSelect.
 */
package ru.syneren.eshop.presentation.shops

import client.GeneratedCity
import client.Shop
import kotlinx.coroutines.CoroutineScope
import ru.syneren.eshop.presentation.LocalizedPresenter

class SelectorPresenter(
    private val afterShopSelect: (Shop) -> Unit,
    coroutineScope: CoroutineScope
) : LocalizedPresenter<ShopsView>(coroutineScope) {

    override val view: ShopsView = ShopsViewImpl()

    private var cities = emptyList<GeneratedCity>()
    private var cityQuery: String = ""

    private var selectedCity: GeneratedCity? = null

    /**
     * A blank query keeps every city; otherwise a title matches when it contains the query,
     * ignoring case, so "zan" matches "Kazan".
     */
    private fun filterCities() = if (cityQuery.isNotBlank()) {
        cities.filter { it.title.contains(cityQuery, true) }
    } else cities

    /**
     * With no city selected every shop is kept; otherwise a shop's cityId must equal the selected
     * city's id.
     */
    private fun shopsInSelectedCity() = allShops.filter { shop ->
        selectedCity == null || shop.cityId == selectedCity?.id
    }

    private var allShops = emptyList<Shop>()
    private var shopQuery: String = ""

    /**
     * The address query runs on the city-filtered list, so a shop outside the selected city never
     * matches.
     */
    private fun filterShops() = if (shopQuery.isNotBlank()) {
        shopsInSelectedCity()
            .filter { it.source.address.contains(shopQuery, true) }
    } else shopsInSelectedCity()

    fun toggleSelector() = with(view) {
        selectorState = when (selectorState) {
            SelectorState.Shops -> SelectorState.Cities
            SelectorState.Cities -> SelectorState.Shops
        }
    }

    fun selectCity(city: GeneratedCity) = with(view) {
        selectedCity = city
        cityName = city.title
        isSelectCityButtonShowed = true
        shops = filterShops()
        selectorState = SelectorState.Shops
    }

    /**
     * Inside with(view), cities is the view's list, so only the displayed list shrinks while the
     * full list stays for the next query.
     */
    fun searchCities(query: String) = with(view) {
        cityQuery = query
        cities = filterCities()
    }

    fun searchShops(query: String) = with(view) {
        shopQuery = query
        shops = filterShops()
    }

    fun selectShop(shop: Shop) {
        afterShopSelect(shop)
    }

    fun showCities(cities: List<GeneratedCity>) {
        view.cities = cities
        this.cities = cities
    }

    /**
     * Unlike showCities, the new list passes through the current city and address filters before
     * it is shown.
     */
    fun showShops(shops: List<Shop>) {
        this.allShops = shops
        view.shops = filterShops()
    }

    /**
     * Rebuilds the view from presenter state: with a remembered city the shop list is filtered and
     * shown again, otherwise the city list opens.
     */
    override fun onAttach() = super.onAttach().also {
        val current = selectedCity
        val citySelected = current != null
        val city = current
        if (city != null) {
            selectCity(city)
        }
        view.isSelectCityButtonShowed = citySelected
        view.selectorState = if (citySelected) SelectorState.Shops
        else SelectorState.Cities
    }

    // Each property is kept in the presenter's state and pushed to the attached view
    inner class ShopsViewImpl : ViewBindings(), ShopsView {
        override var cities: List<GeneratedCity> by state({ it::cities }, emptyList())
        override var shops: List<Shop> by state({ it::shops }, emptyList())
        override var isSelectCityButtonShowed: Boolean by state({ it::isSelectCityButtonShowed }, false)
        override var selectorState: SelectorState by state({ it::selectorState }, SelectorState.Shops)
        override var cityName: String? by state({ it::cityName }, null)
    }
}
