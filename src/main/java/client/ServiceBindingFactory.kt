/*
 * Kodein binding that resolves ClientDependencies from the container and wraps it in a new
 * ProductFetcher on each invocation.
 */
package client

import org.kodein.di.generic.instance

internal class ServiceBindingFactory : (org.kodein.di.bindings.NoArgSimpleBindingKodein<*>) -> ProductFetcher {
  override fun invoke(receiver: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): ProductFetcher {
    val apiClient = receiver.instance<ClientDependencies>()
    return ProductFetcher(apiClient)
  }
}
