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

/**
 * Publishes stored favorites as a flow. The write methods change only the DAO, so the flow
 * refreshes on the next cart emission.
 */
class FavoritesViewModel(
    private val shoppingCartController: ShoppingCartController,
    private val favoritesDao: FavoritesDao,
    workContextHolder: WorkContextHolder
) : CoroutineScope {

    override val coroutineContext = workContextHolder.workContext

    /**
     * Conflated, so subscribers see only the latest list. It starts empty until the first load
     * sends.
     */
    private val favoritesChannel = ConflatedBroadcastChannel(
        ProductsFavorites(emptyList())
    )
    val favoritesFlow = favoritesChannel.asFlow()

    init {

        // The initial load runs in its own main-thread scope, not in the work context
        CoroutineScope(Dispatchers.Main).launch {
            favoritesChannel.send(ProductsFavorites(favoritesDao.favorites))
        }

        // Each cart emission rereads favorites in the work context, then publishes the result on
        // Main.
        shoppingCartController.cartFlow().onEach {
            println(it)
            val storedPreviews = favoritesDao.favorites
            launch(Dispatchers.Main) {
                favoritesChannel.send(
                    ProductsFavorites(storedPreviews)
                )
            }
        }.launchIn(this)
    }

    fun addFavorite(productPreview: GeneratedProductPreview) {
        launch {
            favoritesDao.addFavoriteById(productPreview.id)
        }
    }

    fun removeFavorite(productPreview: GeneratedProductPreview) {
        launch {
            favoritesDao.removeFavoriteById(productPreview.id)
        }
    }

    /**
     * Clears every stored favorite without publishing, so favoritesFlow keeps its last list.
     */
    fun reload() {
        launch {
            favoritesDao.clearFavorites()
        }
    }
}
