package ru.syneren.eshop.di

import org.kodein.di.g_2
import org.kodein.di.m1.o
import ru.syneren.eshop.shops.favorites.ShopsFavoritesController
import ru.syneren.eshop.shops.favorites.dao.ShopFavoritesDao

/**
 * Builds ShopsFavoritesController from the ShopFavoritesDao and WorkContextHolder taken from di.
 */
internal object DeliveryFactory : (o<out Any>) -> ShopsFavoritesController {
    override operator fun invoke(di: o<out Any>): ShopsFavoritesController {
        return ShopsFavoritesController(
            shopFavoritesDao = di.c().a(g_2(ShopFavoritesDao::class.java), null),
            workContextHolder = di.c().a(g_2(WorkContextHolder::class.java), null)
        )
    }
}
