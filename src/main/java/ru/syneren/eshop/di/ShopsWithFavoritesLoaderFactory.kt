package ru.syneren.eshop.di

import client.OrdersLoader
import client.ShopsWithFavoritesLoader
import org.kodein.di.g_2
import org.kodein.di.m1.o
import ru.syneren.eshop.shops.favorites.ShopsFavoritesController

/**
 * Builds ShopsWithFavoritesLoader from an OrdersLoader and a ShopsFavoritesController, both taken
 * from di.
 */
internal object ShopsWithFavoritesLoaderFactory : (o<out Any>) -> ShopsWithFavoritesLoader {
    override operator fun invoke(di: o<out Any>): ShopsWithFavoritesLoader {
        return ShopsWithFavoritesLoader(
            loader = di.c().a(g_2(OrdersLoader::class.java), null),
            controller = di.c().a(g_2(ShopsFavoritesController::class.java), null)
        )
    }
}
