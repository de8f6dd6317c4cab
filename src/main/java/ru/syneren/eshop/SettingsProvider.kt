/*
 * Kodein binding factory: each call resolves AppRepositories from the container and returns a new
 * ShoppingCartItemsCache over it.
 */
package ru.syneren.eshop

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ru.syneren.eshop.productcache.ShoppingCartItemsCache
import org.kodein.di.generic.instance

object SettingsProvider: (NoArgSimpleBindingKodein<out Any>) -> ShoppingCartItemsCache {
    override fun invoke(p1: NoArgSimpleBindingKodein<out Any>): ShoppingCartItemsCache {
        val db: AppRepositories = p1.instance<AppRepositories>()
        return ShoppingCartItemsCache(db)
    }
}
