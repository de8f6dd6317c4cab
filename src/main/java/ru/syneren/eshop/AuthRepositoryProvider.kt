package ru.syneren.eshop

import org.kodein.di.g_2
import org.kodein.di.m1.o
import ru.syneren.eshop.productcache.FavoriteProductsCache

/**
 * Builds a FavoriteProductsCache over the AppRepositories instance resolved from the container.
 */
object AuthRepositoryProvider: (o<out Any>) -> FavoriteProductsCache {
    override fun invoke(o: o<out Any>): FavoriteProductsCache {
        val db: AppRepositories = o.c().a(g_2(AppRepositories::class.java), null)
        return FavoriteProductsCache(db)
    }
}
