package client

import org.kodein.di.generic.instance

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

/**
 * ClientDependencies must be bound in the container, or resolving this binding fails.
 */
internal val KodeinBindingFactory: NoArgSimpleBindingKodein<*>.() -> CreationConfigFetcher = {
    CreationConfigFetcher(instance<ClientDependencies>())
}
