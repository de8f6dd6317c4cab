/*
 * Kodein no-argument binding that builds an ApiServiceFactory from the injected
 * ClientDependencies.
 */
package client

import org.kodein.di.generic.instance

import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal val ModelFactory: NoArgSimpleBindingKodein<*>.() -> ApiServiceFactory = {
    ApiServiceFactory(
            instance<ClientDependencies>()
    )
}
