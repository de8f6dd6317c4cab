package client

import org.kodein.di.g_2
import org.kodein.di.m1.o

object ServiceFactory : (o<out Any>) -> ShopsMapResultFetcher {
    /**
     * Resolves ClientDependencies from the container each time a fetcher is built.
     */
    override fun invoke(resultFetcher: o<out Any>): ShopsMapResultFetcher = ShopsMapResultFetcher(resultFetcher.c().a(g_2(ClientDependencies::class.java), null))
}
