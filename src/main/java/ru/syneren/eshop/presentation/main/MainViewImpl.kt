/*
 * Builds the presenter's main view as an anonymous object whose members are routed through the
 * presenter by accessor objects. Each state property delegates to viewProperty with the accessor
 * that names the matching MainView member, plus a default value. Each handler comes from a
 * viewActionN helper, where N equals the handler's parameter count, so viewAction7 serves the
 * seven-argument search handler.
 */
package ru.syneren.eshop.presentation.main

import client.Tab

// The bound view is an inner class of the presenter, so it is created with the presenter as receiver.
internal fun MainViewImpl(presenter: MainPresenter): MainView = presenter.run {
    object : ru.syneren.eshop.presentation.RetryablePresenter<MainView>.PresenterBoundView(), MainView {
        /**
         * Defaults until the presenter sets values: zero cart items, network available, no tabs,
         * no selected tab.
         */
        override var shoppingCartItemsCount: Int by presenter.viewProperty(ShoppingCartItemsCountAccessor, 0)
        override var isNetworkAvailable: Boolean by presenter.viewProperty(IsNetworkAvailableAccessor, true)
        override var tabs: List<Tab> by presenter.viewProperty(TabsAccessor, emptyList())
        override var selectedTab: Tab? by presenter.viewProperty(SelectedTabAccessor, null)
        override val itemSelectHandler = presenter.viewAction1(ItemSelectHandlerAccessor)
        override val goToProductHandler = presenter.viewAction3(GoToSearchHandlerAccessor)
        override val tabSelectHandler = presenter.viewAction2(TabSelectHandlerAccessor)
        override val goToTabHandler = presenter.viewAction3(GoToTabHandlerAccessor)
        override val searchResultHandler = presenter.viewAction7(SearchResultHandlerAccessor)
        override val errorHandler = presenter.viewAction1(ErrorHandlerAccessor)
    }
}
