/*
 * Kodein binding function that builds an EventFetcher from the ClientDependencies instance
 * resolved in the binding context.
 */
package client

import org.kodein.di.generic.instance

internal object ApiFactoryBinding : (org.kodein.di.bindings.NoArgSimpleBindingKodein<*>) -> EventFetcher {
  override fun invoke(context: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): EventFetcher {
    val dependencies = context.instance<ClientDependencies>()
    return EventFetcher(dependencies)
  }
}
