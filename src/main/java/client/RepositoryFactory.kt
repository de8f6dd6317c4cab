package client

import org.kodein.di.g_2
import org.kodein.di.m1.o

/**
 * Every invocation builds a new RemainsFetcher rather than reusing one.
 */
internal val RepositoryFactory: o<*>.() -> RemainsFetcher = {
    RemainsFetcher(
            c().a(g_2(ClientDependencies::class.java), null)
    )
}
