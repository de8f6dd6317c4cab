/*
 * Kodein provider that resolves ClientDependencies from the container and builds a new
 * BankCardsFetcher from it on every invocation.
 */
package client

import org.kodein.di.generic.instance

internal object BankCardsFetcherProvider : (org.kodein.di.bindings.NoArgSimpleBindingKodein<*>) -> BankCardsFetcher {
    override fun invoke(receiver: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): BankCardsFetcher {
        val dependencies = receiver.instance<ClientDependencies>()
        return BankCardsFetcher(dependencies)
    }
}
