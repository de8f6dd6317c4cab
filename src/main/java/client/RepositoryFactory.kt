/*
 * Kodein no-argument binding that builds a RemainsFetcher from the injected ClientDependencies.
 */
package client

import org.kodein.di.generic.instance

import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal val RepositoryFactory: NoArgSimpleBindingKodein<*>.() -> RemainsFetcher = {
    RemainsFetcher(
            instance<ClientDependencies>()
    )
}
