package ru.syneren.eshop

import client.Board2
import client.GetConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StandInServer

/**
 * The start: the manifest's App builds the container, and the config the main screen asks for
 * comes through it from the stand-in server the host setting points at.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val server = StandInServer(0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun appBuildsTheContainerAndTheConfigLoadsThroughIt() = runBlocking {
        HttpClientConfigurator.host = "127.0.0.1:${server.port}"
        BuildFlags.enabled = false
        assertTrue(RuntimeEnvironment.getApplication() is App)

        val config = di.direct.instance<GetConfig>().execute()
        assertEquals(listOf("Catalog", "Shops", "Cart"), config.tabs.map { it.title })
        assertEquals("home", (config.tabs[0] as Board2).id)
    }
}
