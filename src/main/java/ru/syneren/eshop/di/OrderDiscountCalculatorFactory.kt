package ru.syneren.eshop.di

import client.OrderDiscountCalculator
import client.ResultLoader2
import org.kodein.di.g_2
import org.kodein.di.m1.o

/**
 * Builds OrderDiscountCalculator with the ResultLoader2 from di as loader.
 */
internal object OrderDiscountCalculatorFactory : (o<out Any>) -> OrderDiscountCalculator {
    override operator fun invoke(di: o<out Any>): OrderDiscountCalculator {
        return OrderDiscountCalculator(
            loader = di.c().a(g_2(ResultLoader2::class.java), null)
        )
    }
}
