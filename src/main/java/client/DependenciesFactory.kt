package client

object DependenciesFactory : (org.kodein.di.m1.o<out Any?>) -> ConfigFetcher {

    /**
     * Builds a new ConfigFetcher on every call, with no instance shared between calls.
     */
    override operator fun invoke(receiver: org.kodein.di.m1.o<out Any?>): ConfigFetcher {
        val clientDependencies: ClientDependencies =
            receiver.c().a(org.kodein.di.g_2(ClientDependencies::class.java), null)
        return ConfigFetcher(clientDependencies)
    }
}
