package client

/**
 * Each invoke builds a new EventFetcher from the dependencies obtained through the context.
 */
internal object ApiFactoryBinding : (org.kodein.di.m1.o<*>) -> EventFetcher {
  override fun invoke(context: org.kodein.di.m1.o<*>): EventFetcher {
    val dependencies = context.c().a(org.kodein.di.g(ClientDependencies::class.java), null)
    return EventFetcher(dependencies)
  }
}
