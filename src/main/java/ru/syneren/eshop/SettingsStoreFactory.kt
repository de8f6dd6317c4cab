/*
 * Kodein provider that builds a ConnectivityStore from the application context rather than from
 * the Context held at construction.
 */
package ru.syneren.eshop

import android.content.Context
import ru.syneren.eshop.cache.ConnectivityStore

class SettingsStoreFactory(private val module: Context): (org.kodein.di.bindings.NoArgSimpleBindingKodein<out Any>) -> ConnectivityStore {
    override fun invoke(p1: org.kodein.di.bindings.NoArgSimpleBindingKodein<out Any>): ConnectivityStore {
        return ConnectivityStore(module.applicationContext)
    }
}
