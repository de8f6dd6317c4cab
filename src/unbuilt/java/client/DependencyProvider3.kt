/*
 * Kodein binding function that builds an ApiClient from the bound ClientDependencies instance,
 * with one shared function object kept in the companion.
 */
package client

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.erased.instance

internal class DependencyProvider3 : (NoArgSimpleBindingKodein<out Any?>) -> ApiClient {

    companion object {
        val instance = DependencyProvider3()
    }

    override fun invoke(receiver: NoArgSimpleBindingKodein<out Any?>): ApiClient {
        return ApiClient(receiver.instance<ClientDependencies>())
    }
}
