package client

import org.kodein.di.g_2
import org.kodein.di.m1.a0
import org.kodein.di.s

/**
 * Registers ResultProvider and ResultMarker bindings, built by ApiCallExecutorProvider and
 * ModelFactory respectively.
 */
object ServiceBindings2 : (s) -> Unit {
    fun bindServices(binding: s) {
        binding.d(g_2(ResultProvider::class.java), null, null).a(a0(binding.c(), binding.a(), g_2(ApiCallExecutor::class.java), null, true, ApiCallExecutorProvider))
        binding.d(g_2(ResultMarker::class.java), null, null).a(a0(binding.c(), binding.a(), g_2(ApiServiceFactory::class.java), null, true, ModelFactory))
    }

    override fun invoke(binding: s) {
        bindServices(binding)
    }
}
