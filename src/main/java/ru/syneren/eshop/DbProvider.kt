package ru.syneren.eshop

import org.kodein.di.g_2
import org.kodein.di.m1.o
import ru.syneren.eshop.productcache.RecentProductsCache

/**
 * Builds a RecentProductsCache over the AppRepositories instance resolved from the container.
 */
object DbProvider: (o<out Any>) -> RecentProductsCache {
    override fun invoke(p1: o<out Any>): RecentProductsCache {
        val db: AppRepositories = p1.c().a(g_2(AppRepositories::class.java), null)
        return RecentProductsCache(db)
    }
}
