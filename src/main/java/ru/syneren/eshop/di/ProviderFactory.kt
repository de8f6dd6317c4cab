/*
 * Builds GetPaymentMethods with the bound CreateOrderSource as its source; the factory object
 * holds no state of its own between calls.
 */
package ru.syneren.eshop.di

import client.CreateOrderSource
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ru.syneren.eshop.domain.shoppingcart.GetPaymentMethods
import org.kodein.di.generic.instance

internal object ProviderFactory : (NoArgSimpleBindingKodein<out Any>) -> GetPaymentMethods {
    override operator fun invoke(di: NoArgSimpleBindingKodein<out Any>): GetPaymentMethods {
        return GetPaymentMethods(
            source = di.instance<CreateOrderSource>()
        )
    }
}
