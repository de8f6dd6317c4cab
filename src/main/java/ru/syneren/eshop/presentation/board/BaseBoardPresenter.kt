package ru.syneren.eshop.presentation.board

import client.ConfigState
import client.GeneratedBanner2
import client.GeneratedLink
import client.GeneratedProductPreview
import org.kodein.di.generic.instance
import ru.syneren.eshop.domain.shoppingcart.ShoppingCartController
import ru.syneren.eshop.presentation.CoroutinePresenter
import ru.syneren.eshop.route.BannerDetails
import ru.syneren.eshop.route.DeepLinkParser
import ru.syneren.eshop.route.External
import ru.syneren.eshop.route.ProductDetails
import ru.syneren.eshop.route.ProductFavorites
import ru.syneren.eshop.route.Search

/**
 * The presenter of a board-like screen (the home board, search results): the sections' links,
 * banners and products lead where their deep links say, and products go into the cart.
 */
abstract class BaseBoardPresenter<TView : BoardView>(val config: ConfigState) : CoroutinePresenter<TView>() {

    private val deepLinkParser: DeepLinkParser by instance()
    protected val shoppingCartController: ShoppingCartController by instance()

    /** Opens a link that no screen of the app handles. */
    protected abstract fun openExternal(link: External)

    /** Loads the sections again from the start. */
    abstract fun refresh()

    /** The cart buttons show only when the app has a cart tab. */
    fun isSelectionAvailable() = config.hasShoppingCartTab

    fun onLinkClick(link: GeneratedLink) = followDeepLink(link.deepLink)

    fun onProductClick(productId: String) = view.productHandler(productId, config)

    /**
     * A banner opens its details when it says so, otherwise its deep link is followed.
     */
    fun onBannerClick(banner: GeneratedBanner2) {
        if (banner.openDetailsOnClick) view.bannerHandler(banner)
        else followDeepLink(banner.deepLink)
    }

    fun addProducts(products: List<GeneratedProductPreview>) = products.forEach(shoppingCartController::increaseOrSwitch)

    protected fun followDeepLink(deepLink: String?) {
        when (val destination = deepLinkParser.parse(deepLink)) {
            is Search -> view.linkHandler(destination.title ?: destination.q.orEmpty(), destination.tagId, destination.q, null, null, config)
            is ProductDetails -> view.productHandler(destination.id, config)
            is ProductFavorites -> view.layoutHandler(destination.layout, config)
            is BannerDetails -> view.queryHandler(destination.id)
            is External -> openExternal(destination)
            null -> Unit
        }
    }
}
