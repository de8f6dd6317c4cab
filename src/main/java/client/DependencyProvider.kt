package client

import org.kodein.di.g_2
import org.kodein.di.m1.o

/**
 * Each call builds a new DependencyProvider2 around the ClientDependencies it looks up.
 */
object DependencyProvider : (o<Any>) -> DependencyProvider2 {

    override fun invoke(receiver: o<Any>): DependencyProvider2 {
        val dependencies: ClientDependencies = receiver.c().a(g_2(ClientDependencies::class.java), null)
        return DependencyProvider2(dependencies)
    }
}
