/*
 * Stores an order-creation form through DeliverySettingsRepository into SharedPreferences, then
 * reads it back through a new repository. The round trip therefore goes through the stored JSON
 * rather than any object held in memory.
 */
package ru.syneren.eshop.deliverysettings

import com.russhwolf.settings.SharedPreferencesSettings
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState
import ru.syneren.eshop.entity.shoppingCart.validation.ScopedState

@RunWith(RobolectricTestRunner::class)
class DeliverySettingsRepositoryTest {

    private val settings = SharedPreferencesSettings(RuntimeEnvironment.getApplication().getSharedPreferences("delivery", 0))

    /**
     * A fresh repository per call means nothing cached inside a repository can make the read pass.
     */
    private fun repository() = DeliverySettingsRepository(settings, Json(JsonConfiguration.Stable))

    @Test
    fun theFormIsKeptPerWayWithItsAddressValues() {
        // Nothing has been stored yet, so getCart returns null.
        assertNull(repository().getCart())
        val courier = ScopedState.createEmptyScopedState()
            .copy(selectedDeliveryCitiesGroupId = "msk", selectedDeliveryCityId = "msk-center", receiverName = "Oleg")
            .withDeliveryAddressValue("street", "Tverskaya 1")
        repository().setCart(OrderCreationBlocksState("courierDelivery", "Anna", "+79991234567", "", mapOf("courierDelivery" to courier)))

        val loaded = repository().getCart()!!
        assertEquals(listOf("courierDelivery", "Anna", "+79991234567"), listOf(loaded.selectedReceivingWayId, loaded.userName, loaded.userPhone))
        // The courier state, with its city ids, receiver and street value, must come back equal
        // after the round trip.
        assertEquals(courier, loaded.getScopedForWay("courierDelivery"))
    }
}
