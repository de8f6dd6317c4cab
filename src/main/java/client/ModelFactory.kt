package client

import org.kodein.di.g_2
import org.kodein.di.m1.o

/**
 * Every invocation builds a new ApiServiceFactory rather than reusing one.
 */
internal val ModelFactory: o<*>.() -> ApiServiceFactory = {
    ApiServiceFactory(
            c().a(g_2(ClientDependencies::class.java), null)
    )
}
