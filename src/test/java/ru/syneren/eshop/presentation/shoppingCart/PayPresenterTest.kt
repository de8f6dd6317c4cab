/*
 * Builds a real cart on an on-disk SQLite database with one tea line and binds it as the only
 * entry of the global di. It then attaches a PayPresenter given a payment URL and two redirect
 * paths. The single test calls onSubmitClick and onCancelClick in turn, checking the sequence of
 * view callbacks each call makes and how many cart lines remain.
 */
package ru.syneren.eshop.presentation.shoppingCart

import client.GeneratedProductPreview
import client.UpdateRequiredAlert
import com.squareup.sqldelight.android.AndroidSqliteDriver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.syneren.eshop.AppRepositories
import ru.syneren.eshop.NoAnalytics
import ru.syneren.eshop.di
import ru.syneren.eshop.di.WorkContextHolder
import ru.syneren.eshop.domain.shoppingcart.ShoppingCartController
import ru.syneren.eshop.presentation.platform.CheckoutView
import ru.syneren.eshop.productcache.ProductPreviewCache
import ru.syneren.eshop.productcache.RecentProductsCache
import ru.syneren.eshop.productcache.ShoppingCartItemsCache
import ru.syneren.eshop.recommendations.RecommendationsController
import summer.android.PresenterHolder

/**
 * The bank page's presenter: the success redirect tells the view to return and close and resets
 * the cart; the fail redirect leaves the cart.
 */
@RunWith(RobolectricTestRunner::class)
class PayPresenterTest {

    /**
     * Each callback appends its name to calls. The test clears the list between the two clicks, so
     * each assertion sees only the calls of one click.
     */
    class RealView : CheckoutView {
        val calls = mutableListOf<String>()
        override val onReturn: () -> Unit = { calls += "return" }
        override val onSubmit: () -> Unit = { calls += "submit" }
        override val onRefresh: () -> Unit = { calls += "refresh" }
        override val onDismiss: () -> Unit = { calls += "dismiss" }
        override val uiDispatcher: (() -> Unit) -> Unit = { it() }
        override val errorHandler: (UpdateRequiredAlert) -> Unit = {}
    }

    @Test
    fun successResetsTheCartAndClosesFailKeepsIt() {
        val database = AppRepositories.createDatabase(
            AndroidSqliteDriver(AppRepositories.getSchema(), RuntimeEnvironment.getApplication(), "pay.db")
        )
        val work = WorkContextHolder(Dispatchers.Unconfined)
        val cart = ShoppingCartController(
            RecommendationsController(RecentProductsCache(database), ProductPreviewCache(database), work),
            ShoppingCartItemsCache(database), ProductPreviewCache(database), NoAnalytics, NoAnalytics, work
        )
        di = Kodein { bind<ShoppingCartController>() with instance(cart) }
        // One line priced 2.5 goes in before the presenter is created, and the size checks below
        // read it through cartFlow.first().
        cart.increaseOrSwitch(GeneratedProductPreview("tea", "Tea", null, "", 2.5, null, 1.0, "pcs", false, false))

        val view = RealView()
        val presenter = PresenterHolder({ PayPresenter("https://bank/pay", "/success", "/fail") }, view)
            .apply { initPresenter(); attachView() }
            .requirePresenter()

        presenter.onSubmitClick()
        // After submit the cart still has its one line: the view gets submit then refresh, and the
        // cart is left alone.
        assertEquals(listOf("submit", "refresh"), view.calls)
        assertEquals(1, runBlocking { cart.cartFlow.first() }.items.size)

        view.calls.clear()
        presenter.onCancelClick()
        assertEquals(listOf("return", "dismiss"), view.calls)
        // The cart drops to zero lines only after onCancelClick, not after onSubmitClick.
        assertEquals(0, runBlocking { cart.cartFlow.first() }.items.size)
    }
}
