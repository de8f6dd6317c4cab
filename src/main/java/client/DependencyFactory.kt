/*
 * Gives the Kodein container a no-argument binding that fetches ClientDependencies and builds an
 * OrderPreviewsListApiImpl from it.
 */
package client

import org.kodein.di.generic.instance

object DependencyFactory : (org.kodein.di.bindings.NoArgSimpleBindingKodein<*>) -> OrderPreviewsListApiImpl{
    override fun invoke(ref: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): OrderPreviewsListApiImpl {
        val deps: ClientDependencies = ref.instance<ClientDependencies>()
        return OrderPreviewsListApiImpl(deps)
    }

}
