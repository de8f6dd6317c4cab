package client

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner

/**
 * ApiInjection.module (ServiceBindings) binds every fetcher over the ClientDependencies it resolves;
 * HelperApiBinding.binding (ServiceBindings2) binds the remains settings call.
 */
@RunWith(RobolectricTestRunner::class)
class CreatorsTest {
    /**
     * JUnit makes a new test-class instance for each test method, so each test gets its own server
     * and client.
     */
    private val standIn = StandInClient()

    @After
    fun stop() = standIn.stop()

    @Test
    fun fetchersFromTheContainer() = runBlocking {
        val kodein = Kodein {
            // Without this binding, resolving any of the imported fetchers fails, because the
            // container has nothing else to give them.
            bind<ClientDependencies>() with instance(standIn.dependencies)
            import(ApiInjection.module)
            import(HelperApiBinding.binding)
        }.direct
        // instance() here infers its type from the GetConfig constructor parameter.
        assertEquals("Catalog", GetConfig(kodein.instance()).execute().tabs[0].title)
        assertEquals("milk-1l", kodein.instance<StringLoader>().load("milk-1l").unwrapProduct().preview.id)
        assertEquals("card-4242", kodein.instance<CreateOrderSource>().fetch().items.first().id)
        assertEquals(10L, GeneratedGetCompanyRemainsConfig(kodein.instance()).execute().moreThan)
    }
}
