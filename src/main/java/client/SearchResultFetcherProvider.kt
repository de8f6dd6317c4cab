package client

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

/**
 * Each invocation builds a new SearchResultFetcher from the bound ClientDependencies.
 */
internal object SearchResultFetcherProvider : (NoArgSimpleBindingKodein<*>) -> SearchResultFetcher {
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): SearchResultFetcher =
        SearchResultFetcher(receiver.instance<ClientDependencies>())
}
