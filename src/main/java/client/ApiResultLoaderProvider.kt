package client

// Kodein binding factory: builds an ApiResultLoader from the injected config
internal object ApiResultLoaderProvider : (org.kodein.di.m1.o<Any?>) -> ApiResultLoader {
    /**
     * A new ApiResultLoader is built on every invocation; this object caches nothing.
     */
    override operator fun invoke(receiver: org.kodein.di.m1.o<Any?>): ApiResultLoader {
        val config: DiscountConfig = receiver.c().a(
            org.kodein.di.g_2(DiscountConfig::class.java),
            null
        )
        return ApiResultLoader(config)
    }

}
