/*
 * Builds an OrderPaymentUseCase whose orderApi is the OrderApi bound in Kodein; the lookup happens
 * when invoke runs, so a missing binding fails only then.
 */
package ru.syneren.eshop.di

import client.OrderApi
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ru.syneren.eshop.domain.shoppingcart.OrderPaymentUseCase
import org.kodein.di.generic.instance

internal object OrderPaymentUseCaseFactory : (NoArgSimpleBindingKodein<out Any>) -> OrderPaymentUseCase {
    override operator fun invoke(di: NoArgSimpleBindingKodein<out Any>): OrderPaymentUseCase {
        return OrderPaymentUseCase(
            orderApi = di.instance<OrderApi>()
        )
    }
}
