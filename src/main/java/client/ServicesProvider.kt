package client

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

/**
 * Each invocation builds a new OrderDiscountRepository from the bound ClientDependencies.
 */
internal object ServicesProvider : (NoArgSimpleBindingKodein<*>) -> OrderDiscountRepository {
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): OrderDiscountRepository =
        OrderDiscountRepository(receiver.instance<ClientDependencies>())
}
