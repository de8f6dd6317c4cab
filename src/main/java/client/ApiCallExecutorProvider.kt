package client

import org.kodein.di.generic.instance

// Kodein binding factory: builds an ApiCallExecutor from the injected config
internal object ApiCallExecutorProvider : (org.kodein.di.bindings.NoArgSimpleBindingKodein<Any?>) -> ApiCallExecutor {
    /**
     * A new ApiCallExecutor is built on every invocation; this object caches nothing.
     */
    override operator fun invoke(receiver: org.kodein.di.bindings.NoArgSimpleBindingKodein<Any?>): ApiCallExecutor {
        val config: ClientDependencies = receiver.instance<ClientDependencies>()
        return ApiCallExecutor(config)
    }

}
