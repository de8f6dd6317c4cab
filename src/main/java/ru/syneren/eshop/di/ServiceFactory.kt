package ru.syneren.eshop.di

import client.DataSource
import org.kodein.di.g_2
import org.kodein.di.m1.o
import ru.syneren.eshop.domain.shoppingcart.GetOrderCreationConfig

/**
 * Builds GetOrderCreationConfig with the DataSource from di as orderApi.
 */
internal object ServiceFactory : (o<out Any>) -> GetOrderCreationConfig {
    override operator fun invoke(di: o<out Any>): GetOrderCreationConfig {
        return GetOrderCreationConfig(
            orderApi = di.c().a(g_2(DataSource::class.java), null)
        )
    }
}
