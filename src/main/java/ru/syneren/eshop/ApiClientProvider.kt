package ru.syneren.eshop

import org.kodein.di.g_2
import org.kodein.di.m1.o
import ru.syneren.eshop.productcache.ProductPreviewCache

/**
 * Builds a ProductPreviewCache over the AppRepositories instance resolved from the container.
 */
object ApiClientProvider: (o<out Any>) -> ProductPreviewCache {
    override operator fun invoke(o: o<out Any>): ProductPreviewCache {
        val db: AppRepositories = o.c().a(g_2(AppRepositories::class.java), null)
        return ProductPreviewCache(db)
    }
}
