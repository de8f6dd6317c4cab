/*
 * Builds a ShopsWithFavoritesLoader from the bound OrdersLoader, passed as getShopsMap, and the
 * bound ShopsFavoritesController, the type DeliveryFactory creates from ShopFavoritesDao and
 * WorkContextHolder.
 */
package ru.syneren.eshop.di

import client.OrdersLoader
import client.ShopsWithFavoritesLoader
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ru.syneren.eshop.shops.favorites.ShopsFavoritesController
import org.kodein.di.generic.instance

internal object ShopsWithFavoritesLoaderFactory : (NoArgSimpleBindingKodein<out Any>) -> ShopsWithFavoritesLoader {
    override operator fun invoke(di: NoArgSimpleBindingKodein<out Any>): ShopsWithFavoritesLoader {
        return ShopsWithFavoritesLoader(
            getShopsMap = di.instance<OrdersLoader>(),
            shopsFavoritesController = di.instance<ShopsFavoritesController>()
        )
    }
}
