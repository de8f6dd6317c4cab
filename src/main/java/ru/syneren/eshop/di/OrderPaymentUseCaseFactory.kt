package ru.syneren.eshop.di

import client.OrderApi
import org.kodein.di.g_2
import org.kodein.di.m1.o
import ru.syneren.eshop.domain.shoppingcart.OrderPaymentUseCase

/**
 * Builds OrderPaymentUseCase with the OrderApi from di as orderApi.
 */
internal object OrderPaymentUseCaseFactory : (o<out Any>) -> OrderPaymentUseCase {
    override operator fun invoke(di: o<out Any>): OrderPaymentUseCase {
        return OrderPaymentUseCase(
            orderApi = di.c().a(g_2(OrderApi::class.java), null)
        )
    }
}
