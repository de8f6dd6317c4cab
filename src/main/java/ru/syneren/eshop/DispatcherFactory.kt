/*
 * Kodein provider that wraps the IO coroutine dispatcher in a new WorkContextHolder, which serves
 * as the work context for whatever injects it.
 */
package ru.syneren.eshop

import kotlinx.coroutines.Dispatchers
import ru.syneren.eshop.di.WorkContextHolder

object DispatcherFactory: (org.kodein.di.bindings.NoArgSimpleBindingKodein<out Any>) -> WorkContextHolder {
    override fun invoke(p1: org.kodein.di.bindings.NoArgSimpleBindingKodein<out Any>): WorkContextHolder {
        return WorkContextHolder(Dispatchers.IO)
    }
}
