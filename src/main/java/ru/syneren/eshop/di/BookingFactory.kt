/*
 * Builds a CartTotalCalculator for a Kodein binding, passing the bound OrderDiscountCalculator in
 * as calculatorWithCoupon; the lookup runs each time invoke is called.
 */
package ru.syneren.eshop.di

import client.OrderDiscountCalculator
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ru.syneren.eshop.domain.shoppingcart.CartTotalCalculator
import org.kodein.di.generic.instance

internal object BookingFactory : (NoArgSimpleBindingKodein<out Any>) -> CartTotalCalculator {
    override operator fun invoke(di: NoArgSimpleBindingKodein<out Any>): CartTotalCalculator {
        return CartTotalCalculator(
            calculatorWithCoupon = di.instance<OrderDiscountCalculator>()
        )
    }
}
