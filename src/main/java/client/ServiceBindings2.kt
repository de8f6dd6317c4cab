/*
 * A Kodein module body that registers two singletons: ResultProvider, bound to an ApiCallExecutor
 * built by ApiCallExecutorProvider, and ResultMarker, bound to an ApiServiceFactory built by
 * ModelFactory. It takes effect when invoked with a Kodein.Builder.
 */
package client

import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.bindings.Singleton

object ServiceBindings2 : (Kodein.Builder) -> Unit {
    fun bindServices(binding: Kodein.Builder) {
        binding.Bind(TT(ResultProvider::class.java), null, null).with(Singleton(binding.scope, binding.contextType, TT(ApiCallExecutor::class.java), null, true, ApiCallExecutorProvider))
        binding.Bind(TT(ResultMarker::class.java), null, null).with(Singleton(binding.scope, binding.contextType, TT(ApiServiceFactory::class.java), null, true, ModelFactory))
    }

    override fun invoke(binding: Kodein.Builder) {
        bindServices(binding)
    }
}
