/*
 * Coordinates the main screen's state and navigation. Cart and network-state flows are collected
 * in this presenter's scope and written to the view. Incoming deep links are queued and dispatched
 * to view handlers only while a config is held. Each start launches a config request, and
 * onConfigLoaded then flushes any queued links.
 */
package ru.syneren.eshop.presentation.main

import client.CartItem
import client.ConfigState
import client.GeneratedGetCompanyRemainsConfig
import client.GetConfig
import client.UpdateRequiredAlert
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.syneren.eshop.data.prefs.RemainsDao
import ru.syneren.eshop.cache.ConnectivityStore
import ru.syneren.eshop.domain.shoppingcart.ShoppingCartController
import ru.syneren.eshop.presentation.CoroutinePresenter
import ru.syneren.eshop.route.BannerDetails
import ru.syneren.eshop.route.DeepLinkParser
import ru.syneren.eshop.route.ExternalLink
import ru.syneren.eshop.route.ProductDetails
import ru.syneren.eshop.route.ProductFavorites
import ru.syneren.eshop.route.Search
import org.kodein.di.generic.instance

class MainPresenter : CoroutinePresenter<MainView>() {

    private val deepLinkParser: DeepLinkParser by instance()
    internal val getConfig: GetConfig by instance()
    internal val getRemainsConfig: GeneratedGetCompanyRemainsConfig by instance()
    private val networkStatusController: ConnectivityStore by instance()
    private val shoppingCartController: ShoppingCartController by instance()
    internal val remainsDao: RemainsDao by instance()
    override val view: MainView = MainViewImpl(this)

    private var configState: ConfigState? = null

    init {
        // Each cart emission goes to cartCountCollector, and the network state is copied to the
        // view; both collections run in this presenter's scope.
        shoppingCartController.cartFlow
            .onEach(cartCountCollector(this))
            .launchIn(this)
        // The no-network strip follows the state the activity's network callback reports.
        networkStatusController.stateFlow
            .onEach { view.isNetworkAvailable = it.isAvailable }
            .launchIn(this)
    }

    private val pendingDeepLinks = mutableListOf<String>()

    /**
     * The setter only stores the value and does not flush queued links, so onConfigLoaded must
     * still be called after a config arrives.
     */
    var config: ConfigState?
        get() = configState
        set(config) {
        configState = config
    }

    /**
     * Reads the held config's shoppingCartTabIndex, or returns -1 when no config is held yet.
     */
    val configVersion: Int get() = configState?.shoppingCartTabIndex ?: -1


    private fun dispatchDeepLink(link: String) {
        // Every branch except ExternalLink passes configState!!, which is why processPendingLinks
        // waits for a config. A Search with a null title is sent as an empty string.
        when (val dest = deepLinkParser.parse(link)) {
            is Search -> goToSearchResult(view.selectedTab!!, dest.title.orEmpty(), dest.tagId, dest.q, config = configState!!)
            is ProductFavorites -> view.goToTabHandler(view.selectedTab!!, dest.layout, configState!!)
            is ProductDetails -> view.goToProductHandler(view.selectedTab!!, dest.id, configState!!)
            is BannerDetails -> view.tabSelectHandler(view.selectedTab!!, dest.id)
            is ExternalLink -> view.itemSelectHandler(dest)
            // An unrecognised link is dropped, and it still leaves the queue when
            // processPendingLinks clears it.
            null -> Unit
        }
    }

    private fun processPendingLinks() {
        // Without a config, links stay queued until a later onDeepLink or onConfigLoaded call.
        if (pendingDeepLinks.isNotEmpty() && configState != null) {
            pendingDeepLinks.forEach(::dispatchDeepLink)
            // The queue is cleared only after every queued link has been dispatched in arrival
            // order.
            pendingDeepLinks.clear()
        }
    }

    private fun observeConfig() {
        // The first argument tells launchWithProgress whether a config is already held.
        launchWithProgress(configState != null, configRequestCoroutine(this))
    }

    /** Links queued while the config was loading are dispatched now. */
    internal fun onConfigLoaded() = processPendingLinks()

    /**
     * Adding before processing keeps the order of links received while the config is loading.
     */
    fun onDeepLink(deepLink: String) {
        pendingDeepLinks.add(deepLink)
        processPendingLinks()
    }

    fun selectTab(tab: CartItem) {
        view.selectedTab = tab
    }

    fun onUpdateRequired(alert: UpdateRequiredAlert) {
        view.errorHandler(alert)
    }

    fun setLocale(localeKey: String) {
        localizationManager.setLocaleKey(localeKey)
    }

    /**
     * The store's flow collector set up in init then updates view.isNetworkAvailable.
     */
    fun setNetworkAvailable(available: Boolean) = networkStatusController.updateStateFlag(available)

    override fun onStart() {
        super.onStart()
        // Runs on every start, so each start requests the config again.
        observeConfig()
    }

}
