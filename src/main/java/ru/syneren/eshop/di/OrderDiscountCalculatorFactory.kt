/*
 * Builds an OrderDiscountCalculator from the bound ResultLoader2; BookingFactory resolves
 * OrderDiscountCalculator in turn, so this binding is needed before a CartTotalCalculator can be
 * made.
 */
package ru.syneren.eshop.di

import client.OrderDiscountCalculator
import client.ResultLoader2
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object OrderDiscountCalculatorFactory : (NoArgSimpleBindingKodein<out Any>) -> OrderDiscountCalculator {
    override operator fun invoke(di: NoArgSimpleBindingKodein<out Any>): OrderDiscountCalculator {
        return OrderDiscountCalculator(
            loader = di.instance<ResultLoader2>()
        )
    }
}
