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

/**
 * Deep links that arrive before a config has loaded are queued and dispatched once the config is
 * set.
 */
class MainPresenter : CoroutinePresenter<MainView>() {

    private val deepLinkParser: DeepLinkParser by instance()
    private val getConfig: GetConfig by instance()
    private val getRemainsConfig: GeneratedGetCompanyRemainsConfig by instance()
    private val networkStatusController: ConnectivityStore by instance()
    private val shoppingCartController: ShoppingCartController by instance()
    private val remainsDao: RemainsDao by instance()
    override val view: MainView = MainViewImpl(this)

    private var configState: ConfigState? = null

    init {
        // The presenter is the coroutine scope, so the cart count keeps reaching the view until
        // the presenter's scope ends.
        shoppingCartController.observeItemsCount()
            .onEach { view.shoppingCartItemsCount = it }
            .launchIn(this)
    }

    private val pendingDeepLinks = mutableListOf<String>()

    fun getConfig(): ConfigState? = configState

    fun setConfig(config: ConfigState?) {
        configState = config
    }

    /**
     * Returns -1 while no config is held.
     */
    fun getConfigVersion(): Int = configState?.klCategoryVersion ?: -1


    private fun dispatchDeepLink(link: String) {
        when (val dest = deepLinkParser.parse(link)) {
            is Search -> goToSearch(view.selectedTab!!, tagId = dest.tagId, query = dest.query, configState = configState!!)
            is ProductFavorites -> view.goToTabHandler(view.selectedTab!!, dest.layout, configState!!)
            is ProductDetails -> view.goToProductHandler(view.selectedTab!!, dest.id, configState!!)
            is BannerDetails -> view.tabSelectHandler(view.selectedTab!!, dest.id)
            is ExternalLink -> view.itemSelectHandler(dest)
        }
    }

    private fun processPendingLinks() {
        // Links wait until a config exists, because every destination except ExternalLink needs
        // configState. The queue is cleared only after all links are dispatched.
        if (pendingDeepLinks.isNotEmpty() && configState != null) {
            pendingDeepLinks.forEach(::dispatchDeepLink)
            pendingDeepLinks.clear()
        }
    }

    private fun observeConfig() {
        // The flag is true only when a config was loaded earlier, i.e. on a later start.
        launchWithProgress(configState != null) {
            configState = getConfig.execute()
            // The config is assigned before this, so processPendingLinks below sees it and can
            // flush links queued during loading.
            remainsDao.save(getRemainsConfig.execute())
            processPendingLinks()
        }
    }

    fun onDeepLink(deepLink: String) {
        pendingDeepLinks.add(deepLink)
        processPendingLinks()
    }

    fun selectTab(tab: CartItem) {
        view.selectedTab = tab
    }

    fun onUpdateRequired(alert: UpdateRequiredAlert) {
        view.errorHandler(alert.button.title)
    }

    fun setLocale(localeKey: String) {
        localizationManager.setLocaleKey(localeKey)
    }

    fun setNetworkAvailable(available: Boolean) = networkStatusController.updateStateFlag(available)

    /**
     * The config and remains are fetched again on every start.
     */
    override fun onStart() {
        super.onStart()
        observeConfig()
    }

}
