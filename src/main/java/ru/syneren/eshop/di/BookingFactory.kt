package ru.syneren.eshop.di

import client.OrderDiscountCalculator
import org.kodein.di.g_2
import org.kodein.di.m1.o
import ru.syneren.eshop.domain.shoppingcart.CartTotalCalculator

/**
 * Builds CartTotalCalculator, passing the OrderDiscountCalculator from di as calculatorWithCoupon.
 */
internal object BookingFactory : (o<out Any>) -> CartTotalCalculator {
    override operator fun invoke(di: o<out Any>): CartTotalCalculator {
        return CartTotalCalculator(
            calculatorWithCoupon = di.c().a(g_2(OrderDiscountCalculator::class.java), null)
        )
    }
}
