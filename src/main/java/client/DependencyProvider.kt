/*
 * Resolves ClientDependencies from a Kodein binding context and wraps them in a new
 * DependencyProvider2 on every call.
 */
package client

import org.kodein.di.generic.instance

import org.kodein.di.bindings.NoArgSimpleBindingKodein

object DependencyProvider : (NoArgSimpleBindingKodein<*>) -> DependencyProvider2 {

    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): DependencyProvider2 {
        val dependencies: ClientDependencies = receiver.instance<ClientDependencies>()
        return DependencyProvider2(dependencies)
    }
}
