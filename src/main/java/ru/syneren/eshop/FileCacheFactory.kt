/*
 * Kodein provider that builds an ETagFileCache rooted at the app's internal files directory and
 * passes it the Settings instance given at construction.
 */
package ru.syneren.eshop

import android.content.Context
import ru.syneren.eshop.cache.ETagFileCache

class FileCacheFactory(
    private val module: Context,
    private val cacheOptions: com.russhwolf.settings.Settings
    ) : (org.kodein.di.bindings.NoArgSimpleBindingKodein<out Any>) -> ETagFileCache {
    override fun invoke(p1: org.kodein.di.bindings.NoArgSimpleBindingKodein<out Any>): ETagFileCache {
        return ETagFileCache(module.applicationContext.filesDir, cacheOptions)
    }
}
