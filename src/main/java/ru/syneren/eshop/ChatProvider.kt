package ru.syneren.eshop

import kotlinx.serialization.json.a
import org.kodein.di.g_2
import org.kodein.di.m1.o
import ru.syneren.eshop.deliverysettings.DeliverySettingsRepository

/**
 * Pairs the owner's settings with an instance of a resolved from the container.
 */
class ChatProvider(private val owner: CaptureHolder): (o<out Any>) -> DeliverySettingsRepository {
    override fun invoke(p1: o<out Any>): DeliverySettingsRepository {
        return DeliverySettingsRepository(
            owner.settings,
            p1.c().a(g_2(a::class.java), null)
        )
    }
}
