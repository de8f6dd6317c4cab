package client

// Kodein binding factory: builds an ApiCallExecutor from the injected config
internal object ApiCallExecutorProvider : (org.kodein.di.m1.o<Any?>) -> ApiCallExecutor {
    /**
     * A new ApiCallExecutor is built on every invocation; this object caches nothing.
     */
    override operator fun invoke(receiver: org.kodein.di.m1.o<Any?>): ApiCallExecutor {
        val config: DiscountConfig = receiver.c().a(
            org.kodein.di.g_2(DiscountConfig::class.java),
            null
        )
        return ApiCallExecutor(config)
    }

}
