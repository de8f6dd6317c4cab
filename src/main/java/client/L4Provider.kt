package client

/**
 * Each invoke creates a new ProductDetailsApiImpl; nothing is cached in this object.
 */
internal object L4Provider : (org.kodein.di.m1.o<*>) -> ProductDetailsApiImpl {
    override fun invoke(receiver: org.kodein.di.m1.o<*>) =
        ProductDetailsApiImpl(receiver.c().a(org.kodein.di.g_2(ClientDependencies::class.java), null))
}
