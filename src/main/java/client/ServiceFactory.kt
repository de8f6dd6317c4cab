/*
 * A Kodein provider callback that builds a ShopsMapResultFetcher from the ClientDependencies
 * instance it retrieves from the container.
 */
package client

import org.kodein.di.generic.instance

import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object ServiceFactory : (NoArgSimpleBindingKodein<*>) -> ShopsMapResultFetcher {
    override fun invoke(resultFetcher: NoArgSimpleBindingKodein<*>): ShopsMapResultFetcher = ShopsMapResultFetcher(resultFetcher.instance<ClientDependencies>())
}
