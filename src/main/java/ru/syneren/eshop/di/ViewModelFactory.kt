/*
 * Creates a fresh StringsSearchEngineImpl on each call and returns it as the StringsSearchEngine
 * interface; the Kodein context is not used.
 */
package ru.syneren.eshop.di

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ru.syneren.eshop.presentation.orderCreation.search.StringsSearchEngine
import ru.syneren.eshop.presentation.orderCreation.search.StringsSearchEngineImpl

internal object ViewModelFactory : (NoArgSimpleBindingKodein<out Any>) -> StringsSearchEngine {
    override operator fun invoke(di: NoArgSimpleBindingKodein<out Any>): StringsSearchEngine {
        return StringsSearchEngineImpl()
    }
}
