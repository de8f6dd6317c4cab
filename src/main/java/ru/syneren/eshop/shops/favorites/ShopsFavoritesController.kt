/*
 * Keeps the favorite shop IDs in a conflated broadcast channel, loaded from the DAO once at
 * construction and updated after each DAO add or remove. All work runs as coroutines in the
 * holder's work context. Collectors of shopsFlow get the latest FavoriteShops, starting from an
 * empty set.
 */
package ru.syneren.eshop.shops.favorites

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import ru.syneren.eshop.di.WorkContextHolder
import ru.syneren.eshop.entity.shops.FavoriteShops
import ru.syneren.eshop.shops.favorites.dao.ShopFavoritesDao
import kotlin.coroutines.CoroutineContext

class ShopsFavoritesController(
    private val shopFavoritesDao: ShopFavoritesDao,
    workContextHolder: WorkContextHolder
) : CoroutineScope {

    /**
     * This is declared above the init block because the launch there reads coroutineContext, and
     * so this field.
     */
    private val context = workContextHolder.workContext

    private val shopsChannel = ConflatedBroadcastChannel(FavoriteShops(emptySet()))

    val shopsFlow = shopsChannel.asFlow()

    init {
        launch {
            shopsChannel.send(FavoriteShops(shopFavoritesDao.getShopIds().toSet()))
        }
    }

    override val coroutineContext: CoroutineContext
        get() = context

    fun add(shopId: String) {
        launch {
            shopFavoritesDao.add(shopId)
            // The new set is built from the channel's latest value, not reread from the DAO.
            shopsChannel.send(shopsChannel.value.addShop(shopId))
        }
    }

    fun remove(shopId: String) {
        launch {
            shopFavoritesDao.remove(shopId)
            shopsChannel.send(shopsChannel.value.removeShop(shopId))
        }
    }
}
