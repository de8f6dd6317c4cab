package ru.syneren.eshop.di

import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * The creators in the files take the binding context as `NoArgSimpleBindingKodein<out Any>`; Kodein 6.5.5
 * hands `provider {}`/`singleton {}` blocks a context of `Any?`. This passes that context on to them.
 */
@Suppress("UNCHECKED_CAST")
operator fun <R> ((NoArgSimpleBindingKodein<out Any>) -> R).invoke(context: NoArgSimpleBindingKodein<*>): R =
    invoke(context as NoArgSimpleBindingKodein<out Any>)
