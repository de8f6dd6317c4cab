/*
 * Kodein binding function: each call resolves ClientDependencies from the container and builds a
 * new BoardSearchSuggestionsFetcher from them.
 */
package client

import org.kodein.di.generic.instance

object ConfigProvider : (org.kodein.di.bindings.NoArgSimpleBindingKodein<Any?>) -> BoardSearchSuggestionsFetcher {

    override fun invoke(receiver: org.kodein.di.bindings.NoArgSimpleBindingKodein<Any?>): BoardSearchSuggestionsFetcher {
        return BoardSearchSuggestionsFetcher(
            receiver.instance<ClientDependencies>()
        )
    }
}
