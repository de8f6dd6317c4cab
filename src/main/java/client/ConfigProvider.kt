package client

object ConfigProvider : (org.kodein.di.m1.o<Any?>) -> BoardSearchSuggestionsFetcher {

    /**
     * Builds a new fetcher on every call; nothing is cached here.
     */
    override fun invoke(receiver: org.kodein.di.m1.o<Any?>): BoardSearchSuggestionsFetcher {
        return BoardSearchSuggestionsFetcher(
            receiver.c().a(org.kodein.di.g_2(ClientDependencies::class.java), null)
        )
    }
}
