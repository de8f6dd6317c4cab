/*
 * Builds a ShopsFavoritesController from the ShopFavoritesDao and WorkContextHolder bound in
 * Kodein. WorkContextHolder is not imported, so it resolves to the type in this same package.
 */
package ru.syneren.eshop.di

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ru.syneren.eshop.shops.favorites.ShopsFavoritesController
import ru.syneren.eshop.shops.favorites.dao.ShopFavoritesDao
import org.kodein.di.generic.instance

internal object DeliveryFactory : (NoArgSimpleBindingKodein<out Any>) -> ShopsFavoritesController {
    override operator fun invoke(di: NoArgSimpleBindingKodein<out Any>): ShopsFavoritesController {
        return ShopsFavoritesController(
            shopFavoritesDao = di.instance<ShopFavoritesDao>(),
            workContextHolder = di.instance<WorkContextHolder>()
        )
    }
}
