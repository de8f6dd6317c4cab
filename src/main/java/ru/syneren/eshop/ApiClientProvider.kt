/*
 * Kodein binding factory: each call resolves the AppRepositories database from the container and
 * wraps it in a new ProductPreviewCache.
 */
package ru.syneren.eshop

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ru.syneren.eshop.productcache.ProductPreviewCache
import org.kodein.di.generic.instance

object ApiClientProvider: (NoArgSimpleBindingKodein<out Any>) -> ProductPreviewCache {
    override operator fun invoke(o: NoArgSimpleBindingKodein<out Any>): ProductPreviewCache {
        val db: AppRepositories = o.instance<AppRepositories>()
        return ProductPreviewCache(db)
    }
}
