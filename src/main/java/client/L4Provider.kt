/*
 * Builds a new ProductDetailsApiImpl on each invoke, taking its ClientDependencies from the Kodein
 * container that receives the call.
 */
package client

import org.kodein.di.generic.instance

internal object L4Provider : (org.kodein.di.bindings.NoArgSimpleBindingKodein<*>) -> ProductDetailsApiImpl {
    override fun invoke(receiver: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>) =
        ProductDetailsApiImpl(receiver.instance<ClientDependencies>())
}
