package ru.syneren.eshop.presentation.board

import client.ConfigState
import client.GeneratedProductPreview
import client.ViewMode
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.kodein.di.generic.instance
import ru.syneren.eshop.board.ProductsFavoritesController
import ru.syneren.eshop.board.productsFavoritesClearAction
import ru.syneren.eshop.domain.shoppingcart.ShoppingCartController
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart
import ru.syneren.eshop.presentation.CoroutinePresenter

/**
 * The favorite products, in a grid or a list, with their cart buttons; the list can be cleared.
 */
class FavoriteProductsPresenter(
    private val config: ConfigState,
    val layout: ViewMode
) : CoroutinePresenter<CartItemsView>() {

    private val productsFavoritesController: ProductsFavoritesController by instance()
    private val shoppingCartController: ShoppingCartController by instance()

    /** The cart buttons show only when the app has a cart tab. */
    val isFavoritesEnabled = config.hasShoppingCartTab

    override val view: CartItemsView = object : ViewBindings(), CartItemsView {
        override var products: List<ShoppingCart.Item> by viewProperty({ it::products }, emptyList())
        override val productHandler = viewAction2 { it.productHandler }
        override val loadErrorHandler = viewAction { it.loadErrorHandler }
    }

    init {
        // Every change of the favorites, or of their quantities in the cart, reaches the view.
        val collector = FavoriteProductsCollector(this)
        productsFavoritesController.favoritesFlow
            .onEach { collector.collect(it) }
            .launchIn(this)
    }

    override fun reportError(e: Throwable) {
        super.reportError(e)
        view.loadErrorHandler()
    }

    fun addToCart(preview: GeneratedProductPreview) = shoppingCartController.increaseOrSwitch(preview)

    fun openProduct(preview: GeneratedProductPreview) = view.productHandler(preview.id, config)

    /** Clears the favorites (the screen's "clear" confirmation). */
    fun reloadFavorites() {
        launch { productsFavoritesController.productsFavoritesClearAction() }
    }
}
