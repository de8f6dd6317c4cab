/*
 * Kodein binding factory: each call resolves AppRepositories from the container and wraps it in a
 * new RecentProductsCache.
 */
package ru.syneren.eshop

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ru.syneren.eshop.productcache.RecentProductsCache
import org.kodein.di.generic.instance

object DbProvider: (NoArgSimpleBindingKodein<out Any>) -> RecentProductsCache {
    override fun invoke(p1: NoArgSimpleBindingKodein<out Any>): RecentProductsCache {
        val db: AppRepositories = p1.instance<AppRepositories>()
        return RecentProductsCache(db)
    }
}
