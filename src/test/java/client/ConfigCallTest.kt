/*
 * Runs the config call against standIn's server: tabs and the cart tab index, a second read served
 * from the stored ETag body, the remains config, and an update-required answer when the server
 * demands a higher api version.
 */
package client

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * GET /config through GetConfig and ConfigFetcher (tabs, the ETag 304 answer, an update-required
 * answer) and GET /helper/config/remains through GeneratedGetCompanyRemainsConfig.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigCallTest {
    private val standIn = StandInClient()

    @After
    fun stop() = standIn.stop()

    @Test
    fun configTabsThenNotModifiedFromTheCache() = runBlocking {
        val getConfig = GetConfig(ConfigFetcher(standIn.dependencies))
        val config = getConfig.execute()
        assertEquals(listOf("Catalog", "Shops", "Cart"), config.tabs.map { it.title })
        assertEquals("home", (config.tabs[0] as Board2).id)
        // Cart is the third of the three tabs, so its index is 2.
        assertEquals(2, config.shoppingCartTabIndex)

        // The stored body is replaced: a 304 answer can only be read from it.
        val tag = standIn.eTags.getETag("GeneratedGetConfig")
        assertNotNull(tag)
        val cached = standIn.eTags.getBody(tag!!)
        standIn.eTags.put("GeneratedGetConfig", tag, cached.replace("\"Catalog\"", "\"Cached\""))
        // getItems reads the edited stored body, so the first tab title shows "Cached".
        assertEquals("Cached", getConfig.getItems().tabs[0].title)
    }

    @Test
    fun remainsConfig() = runBlocking {
        // The remains config goes through ApiCallExecutor rather than a fetcher.
        val remains = GeneratedGetCompanyRemainsConfig(ApiCallExecutor(standIn.dependencies)).execute()
        assertEquals(true, remains.useRemains)
        assertEquals(10L, remains.moreThan)
    }

    @Test
    fun updateRequired() = runBlocking {
        // Raising the server's minimum api version makes it answer with an update-required alert.
        standIn.server.minApiVersion = "0.600"
        try {
            GetConfig(ConfigFetcher(standIn.dependencies)).execute()
            fail("an old apiVersion is answered with UpdateRequiredAlert")
        } catch (e: ResultNotMatchException) {
            val alert = (e.result as UpdateRequiredAlert2).model
            assertEquals("Update", alert.button.title)
        }
    }
}
