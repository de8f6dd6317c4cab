package client

import org.kodein.di.generic.instance

/**
 * Each invocation builds a new BoardResultFetcher around the ClientDependencies looked up through the
 * receiver.
 */
internal object ServiceProvider : (org.kodein.di.bindings.NoArgSimpleBindingKodein<*>) -> BoardResultFetcher {
    override fun invoke(receiver: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): BoardResultFetcher {
        val dependencies: ClientDependencies = receiver.instance<ClientDependencies>()
        return BoardResultFetcher(dependencies)
    }
}
