package ru.syneren.eshop

import org.kodein.di.m1.o
import ru.syneren.eshop.deliverysettings.RemainsSettingsStore

/**
 * Uses only the owner's settings; nothing is resolved from the container.
 */
class CatalogProvider(private val owner: CaptureHolder): (o<out Any>) -> RemainsSettingsStore {
    override fun invoke(p1: o<out Any>): RemainsSettingsStore {
        return RemainsSettingsStore(owner.settings)
    }
}
