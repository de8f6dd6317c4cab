package client

import org.kodein.di.generic.instance

// Kodein binding factory: builds an ApiResultLoader from the injected config
internal object ApiResultLoaderProvider : (org.kodein.di.bindings.NoArgSimpleBindingKodein<Any?>) -> ApiResultLoader {
    /**
     * A new ApiResultLoader is built on every invocation; this object caches nothing.
     */
    override operator fun invoke(receiver: org.kodein.di.bindings.NoArgSimpleBindingKodein<Any?>): ApiResultLoader {
        val config: ClientDependencies = receiver.instance<ClientDependencies>()
        return ApiResultLoader(config)
    }

}
