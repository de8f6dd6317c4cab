/*
 * Binding factory that builds a DeliverySettingsRepository from the owner's settings and the Json
 * resolved from the container, so Json must be bound before its first use.
 */
package ru.syneren.eshop

import kotlinx.serialization.json.Json
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ru.syneren.eshop.deliverysettings.DeliverySettingsRepository
import org.kodein.di.generic.instance

class ChatProvider(private val owner: CaptureHolder): (NoArgSimpleBindingKodein<out Any>) -> DeliverySettingsRepository {
    override fun invoke(p1: NoArgSimpleBindingKodein<out Any>): DeliverySettingsRepository {
        return DeliverySettingsRepository(
            owner.settings,
            p1.instance<Json>()
        )
    }
}
