package client

/**
 * Each invocation builds a new BoardResultFetcher around the DiscountConfig looked up through the
 * receiver.
 */
internal object ServiceProvider : (org.kodein.di.m1.o<out Any>) -> BoardResultFetcher {
    override fun invoke(receiver: org.kodein.di.m1.o<out Any>): BoardResultFetcher {
        val dependencies: DiscountConfig = receiver.c().a(org.kodein.di.g_2(DiscountConfig::class.java), null)
        return BoardResultFetcher(dependencies)
    }
}
