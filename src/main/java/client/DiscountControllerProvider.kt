/*
 * Kodein binding that builds an OrderDetailsRepository from the ClientDependencies instance
 * resolved in the same container.
 */
package client

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object DiscountControllerProvider : (NoArgSimpleBindingKodein<*>) -> OrderDetailsRepository {
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): OrderDetailsRepository =
        OrderDetailsRepository(
            receiver.instance<ClientDependencies>()
        )
}
