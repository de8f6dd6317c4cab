/*
 * Kodein provider that creates a FacebookEventLogger bound to the application context instead of
 * the Context given at construction.
 */
package ru.syneren.eshop

import android.content.Context

class StorageFactory(private val module: Context) : (org.kodein.di.bindings.NoArgSimpleBindingKodein<out Any>) -> FacebookEventLogger {
    override fun invoke(p1: org.kodein.di.bindings.NoArgSimpleBindingKodein<out Any>): FacebookEventLogger {
        val context = module.applicationContext
        return FacebookEventLogger(context)
    }
}
