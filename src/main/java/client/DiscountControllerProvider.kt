package client

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.erased.instance

/**
 * Each invocation builds a new repository from the bound ClientDependencies.
 */
private object DiscountControllerProvider : (NoArgSimpleBindingKodein<out Any>) -> OrderDetailsRepository {
    override fun invoke(receiver: NoArgSimpleBindingKodein<out Any>): OrderDetailsRepository =
        OrderDetailsRepository(
            receiver.instance<ClientDependencies>()
        )
}
