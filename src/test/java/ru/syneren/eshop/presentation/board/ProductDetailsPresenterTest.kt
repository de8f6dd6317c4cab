/*
 * Loads the product "milk-1l" through ProductDetailsPresenter, using the app's own DI container
 * pointed at a local StandInServer. It then picks the "0.5 L" volume and waits until the
 * "milk-05l" product is shown. The fake view keeps the product, the variants and the cart item
 * that the presenter sets. waitFor pumps Robolectric's main looper so that work the presenter
 * posts there actually runs.
 */
package ru.syneren.eshop.presentation.board

import android.os.Looper
import client.ConfigState
import client.GeneratedProductPreview
import client.GetConfig
import client.Product
import client.UpdateRequiredAlert
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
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
import org.robolectric.Shadows.shadowOf
import ru.syneren.eshop.BuildFlags
import ru.syneren.eshop.HttpClientConfigurator
import ru.syneren.eshop.di
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart
import stubs.server.StandInServer

/** A product's details through the App's container and the stand-in server, then another variant picked. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsPresenterTest {
    /**
     * The port actually used is read back from server.port at 247.
     */
    private val server = StandInServer(0).start()

    private val screen = object : ProductDetailsView {
        override var product2: Product? = null
        override var selectedCartItem: ShoppingCart.FullItem? = null
        override fun setProduct(product: Product) { product2 = product }
        override var isInCart = false
        override val updateDetailsAction: (GeneratedProductPreview, String?, String) -> Unit = { _, _, _ -> }
        override val quantityAction: (List<String>, Int) -> Unit = { _, _ -> }
        override val purchaseAction: (GeneratedProductPreview, ConfigState) -> Unit = { _, _ -> }
        // Backing list for variants; setVariants replaces it, so the getter always returns the
        // latest list.
        var shown: List<SelectivityProperty> = emptyList()
        override val variants get() = shown
        override fun setVariants(value: List<SelectivityProperty>) { shown = value }
        override val backAction: () -> Unit = {}
        override val retryAction: () -> Unit = {}
        override val dismissAction: () -> Unit = {}
        override var isFavorite = false
        override fun setCartItem(cartItemDb: ShoppingCart.FullItem?) { selectedCartItem = cartItemDb }
        override fun setFavoriteEnabled(enabled: Boolean) {}
        override var isLoading = false
        override val uiDispatcher: (() -> Unit) -> Unit = {}
        override val errorHandler: (UpdateRequiredAlert) -> Unit = {}
    }

    @After
    fun stop() = server.stop()

    /**
     * Polls for up to 10 seconds. Each round idles the main looper and then sleeps 10 ms. The
     * final assertion makes a timeout fail the test.
     */
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    @Test
    fun theProductLoadsWithItsVariantsAndAnotherVolumeShowsThatVariant() {
        // Sends the container's HTTP client to the local server.
        HttpClientConfigurator.host = "127.0.0.1:${server.port}"
        BuildFlags.enabled = false
        // The analytics the presenter logs to needs a Firebase app; the build has no google-services values.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(),
            FirebaseOptions.Builder().setApplicationId("1:0:android:0").setProjectId("stand-in").setApiKey("key").build())
        // The presenter needs a config at construction, so it is fetched first through the
        // container's GetConfig.
        val config = runBlocking { di.direct.instance<GetConfig>().execute() }
        val presenter = ProductDetailsPresenter("milk-1l", null, false, config).apply { setViewProvider { screen } }
        presenter.onViewAttach()
        // Waits for both the product and the end of loading, so the variants are filled in before
        // they are read.
        waitFor { screen.product2 != null && !screen.isLoading }
        assertEquals("milk-1l", screen.product2!!.preview.id)
        // The "Volume" property offers both sizes.
        assertEquals(setOf("1 L", "0.5 L"), screen.variants.single { it.title == "Volume" }.values)

        // Switching the volume loads another product; waitFor below waits until its id becomes
        // "milk-05l".
        presenter.updateOption("Volume", "0.5 L")
        waitFor { screen.product2?.preview?.id == "milk-05l" }
        // After the switch exactly one variant property is shown, and its selected value is the
        // new size.
        assertEquals("0.5 L", screen.variants.single().selected)
        // Stops the presenter's jobs while the server is still running; @After stops the server
        // afterwards.
        presenter.cancelJobs()
    }
}
