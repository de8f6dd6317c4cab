/*
 * Kodein provider that resolves StringsProvider from the container and wraps it in a new
 * PriceFormatter on each invocation.
 */
package ru.syneren.eshop

import org.kodein.di.generic.instance

object PriceFormatterFactory: (org.kodein.di.bindings.NoArgSimpleBindingKodein<out Any>) -> PriceFormatter {

    override fun invoke(p1: org.kodein.di.bindings.NoArgSimpleBindingKodein<out Any>): PriceFormatter {
        val stringsProvider: StringsProvider = p1.instance<StringsProvider>()
        return PriceFormatter(stringsProvider)
    }
}
