/*
 * Kodein binding factory: each call resolves AppRepositories from the container and returns a new
 * FavoriteProductsCache over it.
 */
package ru.syneren.eshop

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ru.syneren.eshop.productcache.FavoriteProductsCache
import org.kodein.di.generic.instance

object AuthRepositoryProvider: (NoArgSimpleBindingKodein<out Any>) -> FavoriteProductsCache {
    override fun invoke(o: NoArgSimpleBindingKodein<out Any>): FavoriteProductsCache {
        val db: AppRepositories = o.instance<AppRepositories>()
        return FavoriteProductsCache(db)
    }
}
