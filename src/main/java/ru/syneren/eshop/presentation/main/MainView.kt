/*
 * Declares what the main screen exposes to its presenter: tab and network state, plus navigation
 * callbacks that mostly take the current tab and the loaded config.
 */
package ru.syneren.eshop.presentation.main

import client.CartItem
import client.ConfigState
import client.SelectedSearchFilters
import client.ViewMode
import ru.syneren.eshop.presentation.PresenterView
import ru.syneren.eshop.route.ExternalLink

interface MainView : PresenterView {

    /**
     * MainPresenter dereferences this with !! when dispatching deep links, so it must be set
     * before a link is dispatched.
     */
    var selectedTab: CartItem?

    var tabs: List<CartItem>

    var shoppingCartItemsCount: Int

    var isNetworkAvailable: Boolean

    val goToTabHandler: (cartItem: CartItem, viewMode: ViewMode, configState: ConfigState) -> Unit

    val searchResultHandler: (cartItem: CartItem, title: String, tagId: String?, query: String?, filters: SelectedSearchFilters?, sortId: String?, configState: ConfigState) -> Unit

    val goToProductHandler: (cartItem: CartItem, id: String, configState: ConfigState) -> Unit

    val itemSelectHandler: (cartItem: ExternalLink) -> Unit

    /**
     * MainPresenter also uses this for banner deep links, passing the banner id as the second
     * argument.
     */
    val tabSelectHandler: (cartItem: CartItem, query: String) -> Unit

}
