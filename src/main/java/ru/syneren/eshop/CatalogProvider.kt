/*
 * Binding factory that ignores the container and builds a RemainsSettingsStore from the owner's
 * settings, read at each call.
 */
package ru.syneren.eshop

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ru.syneren.eshop.deliverysettings.RemainsSettingsStore

class CatalogProvider(private val owner: CaptureHolder): (NoArgSimpleBindingKodein<out Any>) -> RemainsSettingsStore {
    override fun invoke(p1: NoArgSimpleBindingKodein<out Any>): RemainsSettingsStore {
        return RemainsSettingsStore(owner.settings)
    }
}
