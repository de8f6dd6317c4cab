package ru.syneren.eshop

import org.kodein.di.g_2
import org.kodein.di.m1.o
import ru.syneren.eshop.productcache.ShoppingCartItemsCache

/**
 * Builds a ShoppingCartItemsCache over the AppRepositories instance resolved from the container.
 */
object SettingsProvider: (o<out Any>) -> ShoppingCartItemsCache {
    override fun invoke(p1: o<out Any>): ShoppingCartItemsCache {
        val db: AppRepositories = p1.c().a(g_2(AppRepositories::class.java), null)
        return ShoppingCartItemsCache(db)
    }
}
