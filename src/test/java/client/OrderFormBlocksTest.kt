package client

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The order form's blocks of a receiving way (OrderBlocks.createBlocks) from the stand-in's order creation config. */
@RunWith(RobolectricTestRunner::class)
class OrderFormBlocksTest {
    private val standIn = StandInClient()

    @After
    fun stop() = standIn.stop()

    @Test
    fun pickupBlocks() = runBlocking {
        val config = CreationConfigFetcher(standIn.dependencies).load().requireResult()
        val blocks = config.findWayById("pickup").createBlocks()
        assertEquals(listOf("Contacts", "PickupAddress2", "Conditions", "AdditionalInfoSource", "Prompt", "CashBack"), blocks.map { it::class.simpleName })
        assertEquals(listOf(90L, 80L, 70L, 60L, 50L, 40L), blocks.map { it.priority })
        assertEquals(listOf(true, true, true, false, false, false), blocks.map { it.isEnabled() })
        val point = blocks.filterIsInstance<PickupAddress2>().single().renderedGroups.first().renderedPoints.first()
        // A point's key is its id (title), its dates are rendered from its week work time.
        assertEquals("msk-1", point.title)
        assertTrue(point.renderedReceivingDates.isNotEmpty())
    }
}
