/*
 * Keeps the favorites list in a conflated channel seeded with an empty ProductsFavorites and
 * exposes it as favoritesFlow. On construction it starts the initial load on Main and subscribes
 * to the cart flow, starting a Main coroutine that refreshes favorites for every cart emission.
 * addFavorite, removeFavorite and reload each launch their action and return at once, so
 * favoritesFlow changes only after that coroutine finishes.
 */
package ru.syneren.eshop.board

import client.GeneratedProductPreview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.syneren.eshop.di.WorkContextHolder
import ru.syneren.eshop.favorites.dao.FavoritesDao
import ru.syneren.eshop.domain.shoppingcart.ShoppingCartController
import ru.syneren.eshop.entity.catalog.ProductsFavorites

class ProductsFavoritesController(
    internal val shoppingCartController: ShoppingCartController,
    internal val favoritesDao: FavoritesDao,
    workContextHolder: WorkContextHolder
) : CoroutineScope {

    /**
     * Every launch here without an explicit dispatcher runs in this work context, including the
     * cart subscription and the three public actions.
     */
    override val coroutineContext = workContextHolder.workContext

    /**
     * Conflated, so a collector of favoritesFlow gets only the latest list, which stays the empty
     * seed until a load publishes.
     */
    internal val favoritesChannel = ConflatedBroadcastChannel(
        ProductsFavorites(emptyList())
    )
    val favoritesFlow = favoritesChannel.asFlow()

    init {

        // The initial load runs in its own main-thread scope, not in the work context
        CoroutineScope(Dispatchers.Main).launch {
            productsFavoritesInitCollector()
        }

        // Each cart emission brings the favorites' quantities up to date, published on Main.
        shoppingCartController.cartFlow.onEach {
            println(it)
            // A separate coroutine per emission keeps the cart collector free, but updates for
            // successive emissions can interleave at suspension points.
            launch(Dispatchers.Main) {
                productsFavoritesCartCollector(it)
            }
        }.launchIn(this)
    }

    fun addFavorite(productPreview: GeneratedProductPreview) {
        launch {
            productsFavoritesAddAction(productPreview)
        }
    }

    fun removeFavorite(productPreview: GeneratedProductPreview) {
        launch {
            productsFavoritesRemoveAction(productPreview)
        }
    }

    /**
     * Clears every stored favorite and publishes the empty list.
     */
    fun reload() {
        launch {
            productsFavoritesClearAction()
        }
    }
}
