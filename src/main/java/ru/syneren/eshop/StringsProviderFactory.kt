/*
 * Kodein provider that resolves the Localizer from the container and builds a StringsProvider over
 * the application context instead of the Context held at construction.
 */
package ru.syneren.eshop

import android.content.Context
import ru.syneren.eshop.enumswitch.plural.Localizer
import org.kodein.di.generic.instance

class StringsProviderFactory(private val module: Context) : (org.kodein.di.bindings.NoArgSimpleBindingKodein<out Any>) -> StringsProvider {
    override fun invoke(p1: org.kodein.di.bindings.NoArgSimpleBindingKodein<out Any>): StringsProvider {
        val context = module.applicationContext
        val localizationManager: Localizer = p1.instance<Localizer>()
        return StringsProvider(context, localizationManager)
    }
}
