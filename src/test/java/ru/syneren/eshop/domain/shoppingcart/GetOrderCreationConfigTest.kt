/*
 * Loads the order-creation config from StandInClient through CreationConfigFetcher and
 * GetOrderCreationConfig, then checks how its blocks are grouped.
 */
package ru.syneren.eshop.domain.shoppingcart

import client.CreationConfigFetcher
import client.ReceivingWays
import client.StandInClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GetOrderCreationConfigTest {
    private val standIn = StandInClient()

    @After
    fun stop() = standIn.stop()

    @Test
    fun blocksForEachReceivingWayAndTheWaysSelectorInCommon() = runBlocking {
        val orderCreation = GetOrderCreationConfig(CreationConfigFetcher(standIn.dependencies))()

        // Exactly pickup and courierDelivery have their own blocks, and each of those lists is
        // non-empty, while the ReceivingWays selector sits in the common blocks.
        assertEquals(setOf("pickup", "courierDelivery"), orderCreation.blocksByWayId.keys)
        assertTrue(orderCreation.commonBlocks.any { it is ReceivingWays })
        assertTrue(orderCreation.blocksByWayId.values.all { it.isNotEmpty() })
    }
}
