package client

/**
 * Every call resolves ClientDependencies from the receiver and returns a new BankCardsFetcher.
 */
internal object BankCardsFetcherProvider : (org.kodein.di.m1.o<out Any>) -> BankCardsFetcher {
    override fun invoke(receiver: org.kodein.di.m1.o<out Any>): BankCardsFetcher {
        val dependencies = receiver.c().a(
            org.kodein.di.g_2<ClientDependencies>(ClientDependencies::class.java),
            null,
        )
        return BankCardsFetcher(dependencies)
    }
}
