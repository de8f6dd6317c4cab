/*
 * A Kodein binding function: it resolves ClientDependencies from the injection context and builds
 * a new ConfigFetcher from them on each call.
 */
package client

import org.kodein.di.generic.instance

object DependenciesFactory : (org.kodein.di.bindings.NoArgSimpleBindingKodein<out Any?>) -> ConfigFetcher {

    override operator fun invoke(receiver: org.kodein.di.bindings.NoArgSimpleBindingKodein<out Any?>): ConfigFetcher {
        val clientDependencies: ClientDependencies =
            receiver.instance<ClientDependencies>()
        return ConfigFetcher(clientDependencies)
    }
}
