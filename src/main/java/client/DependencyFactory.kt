package client

/**
 * Usable wherever a function to OrderPreviewsListApiImpl is expected. Each call builds a new
 * instance.
 */
object DependencyFactory : (org.kodein.di.m1.o<out Any>) -> OrderPreviewsListApiImpl{
    override fun invoke(ref: org.kodein.di.m1.o<out Any>): OrderPreviewsListApiImpl {
        val deps: ClientDependencies = ref.c().a(org.kodein.di.g_2(ClientDependencies::class.java), null)
        return OrderPreviewsListApiImpl(deps)
    }

}
