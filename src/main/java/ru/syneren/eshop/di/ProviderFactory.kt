package ru.syneren.eshop.di

import client.CreateOrderSource
import org.kodein.di.g_2
import org.kodein.di.m1.o
import ru.syneren.eshop.domain.shoppingcart.GetPaymentMethods

/**
 * Builds GetPaymentMethods with the CreateOrderSource taken from di.
 */
internal object ProviderFactory : (o<out Any>) -> GetPaymentMethods {
    override operator fun invoke(di: o<out Any>): GetPaymentMethods {
        return GetPaymentMethods(
            source = di.c().a(g_2(CreateOrderSource::class.java), null)
        )
    }
}
