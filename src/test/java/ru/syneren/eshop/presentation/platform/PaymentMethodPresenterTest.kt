/*
 * Runs PaymentMethodPresenter against the StandInClient server with a real cart backed by an
 * on-disk SQLite database under Robolectric. The start helper puts one milk line in the cart and
 * fetches the config and the courier delivery's payment settings. It then binds the use cases into
 * the global di, attaches the presenter and waits until the methods list reaches the view. Tests
 * then select a method and confirm it, checking the handler calls the view recorded, the cart
 * contents or the order status on the server.
 */
package ru.syneren.eshop.presentation.platform

import client.idleUntil
import android.os.Looper
import client.BankCardsFetcher
import client.ConfigFetcher
import client.CreationConfigFetcher
import client.DeliveryMethod
import client.EventFetcher
import client.GeneratedCreateOrder
import client.GeneratedProductPreview
import client.GetConfig
import client.OrderApiImpl
import client.OrderContacts
import client.OrderDiscountCalculator
import client.OrderDiscountRepository
import client.Platform
import client.StandInClient
import client.UpdateRequiredAlert
import com.squareup.sqldelight.android.AndroidSqliteDriver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.syneren.eshop.AppRepositories
import ru.syneren.eshop.NoAnalytics
import ru.syneren.eshop.di
import ru.syneren.eshop.di.WorkContextHolder
import ru.syneren.eshop.domain.shoppingcart.CartTotalCalculator
import ru.syneren.eshop.domain.shoppingcart.GetPaymentMethods
import ru.syneren.eshop.domain.shoppingcart.OrderPaymentUseCase
import ru.syneren.eshop.domain.shoppingcart.ShoppingCartController
import ru.syneren.eshop.entity.shoppingCart.OrderFields
import ru.syneren.eshop.entity.shoppingCart.PaymentAction
import ru.syneren.eshop.entity.shoppingCart.PaymentMethod
import ru.syneren.eshop.enumswitch.plural.Localizer
import ru.syneren.eshop.presentation.AnalyticsTracker
import ru.syneren.eshop.presentation.FirebaseAnalytic
import ru.syneren.eshop.productcache.ProductPreviewCache
import ru.syneren.eshop.productcache.RecentProductsCache
import ru.syneren.eshop.productcache.ShoppingCartItemsCache
import ru.syneren.eshop.recommendations.RecommendationsController
import summer.android.PresenterHolder

/**
 * The payment screen against the stand-in server: the methods load on attach, and the order
 * placed with the selected one clears the cart and tells the view.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodPresenterTest {
    private val standIn = StandInClient()

    @After
    fun stop() = standIn.stop()

    /**
     * Each handler only appends its name to calls, so a test can assert the order in which the
     * presenter invoked them.
     */
    class RealView : PaymentMethodView {
        val calls = mutableListOf<String>()
        override val pickupPointsHandler: () -> Unit = { calls += "pickupPoints" }
        override val paymentActionListener: (PaymentAction) -> Unit = { calls += "action" }
        override val endedProductsHandler: () -> Unit = { calls += "endedProducts" }
        override val paymentMethodsHandler: () -> Unit = { calls += "paymentMethods" }
        override val platformPaymentCallback: (String, String, String) -> Unit = { _, _, _ -> calls += "platform" }
        override var paymentMethods: List<PaymentMethod>? = null
        override var selectedPaymentMethod: PaymentMethod? = null
        override var isPickupPointsPopupShowed = false
        override var isEndedProductsPopupShowed = false
        override var isLoading = false
        override val uiDispatcher: (() -> Unit) -> Unit = { it() }
        override val errorHandler: (UpdateRequiredAlert) -> Unit = {}
    }

    /**
     * Collects the cart each start builds, so a test can reach it after start returns. With one
     * start per test, single() finds it.
     */
    private val cartLines = mutableListOf<ShoppingCartController>()

    private fun start(view: RealView): PaymentMethodPresenter {
        val deps = standIn.dependencies
        val database = AppRepositories.createDatabase(
            AndroidSqliteDriver(AppRepositories.getSchema(), RuntimeEnvironment.getApplication(), "payment.db")
        )
        // Dispatchers.Unconfined runs the cart's coroutines on the caller's thread until their
        // first suspension, so increaseOrSwitch takes effect without a separate dispatcher to
        // drain.
        val work = WorkContextHolder(Dispatchers.Unconfined)
        val cart = ShoppingCartController(
            RecommendationsController(RecentProductsCache(database), ProductPreviewCache(database), work),
            ShoppingCartItemsCache(database), ProductPreviewCache(database), NoAnalytics, NoAnalytics, work
        )
        di = Kodein {
            bind<GetPaymentMethods>() with instance(GetPaymentMethods(BankCardsFetcher(deps)))
            bind<OrderPaymentUseCase>() with instance(OrderPaymentUseCase(OrderApiImpl(deps)))
            bind<GeneratedCreateOrder>() with instance(GeneratedCreateOrder(EventFetcher(deps)))
            bind<CartTotalCalculator>() with instance(CartTotalCalculator(OrderDiscountCalculator(OrderDiscountRepository(deps))))
            bind<ShoppingCartController>() with instance(cart)
            bind<FirebaseAnalytic>() with instance(NoAnalytics)
            bind<AnalyticsTracker>() with instance(NoAnalytics)
            bind<Localizer>() with instance(Localizer())
        }
        // Puts one line in the cart before the presenter exists, so the order has something to
        // place and the first test can see the count drop to zero.
        cart.increaseOrSwitch(GeneratedProductPreview("milk-1l", "Milk", null, "", 89.9, null, 1.0, "pcs", false, false))
        val config = runBlocking { GetConfig(ConfigFetcher(deps)).execute() }
        // requireResult unwraps the load. first throws NoSuchElementException if no config has
        // receivingWayId courierDelivery, which matches the CourierDelivery method in the order
        // fields below.
        val payment = runBlocking { CreationConfigFetcher(deps).load().requireResult() }
            .configsForWay.first { it.receivingWayId == "courierDelivery" }.payment
        val order = OrderFields(DeliveryMethod.CourierDelivery, OrderContacts("Ann", "+79990000000", null), null, null, null, "", null)

        cartLines += cart
        val presenter = PresenterHolder({ PaymentMethodPresenter(order, payment, Platform.Android, config) }, view)
            .apply { initPresenter(); attachView() }.requirePresenter()
        // Blocks until the presenter has set the loaded methods on the view, so every test starts
        // with paymentMethods filled.
        idleUntil { view.paymentMethods != null }
        return presenter
    }

    @Test
    fun methodsLoadThenTheOrderWithTheSelectedMethodClearsTheCart() {
        val view = RealView()
        val presenter = start(view)
        val cart = cartLines.single()
        // Picks the method by its id "cash" rather than by position, so the test does not depend
        // on the order in which the server lists methods.
        presenter.selectPaymentMethod(view.paymentMethods!!.first { it.id == "cash" })
        presenter.confirmSelectedPaymentMethod()
        idleUntil { "endedProducts" in view.calls }

        // Because the list must match exactly, it also proves that action, paymentMethods and
        // platform were never called on the cash path.
        assertEquals(listOf("pickupPoints", "endedProducts"), view.calls)
        assertEquals(0, runBlocking { cart.cartFlow.first() }.items.size)
    }

    @Test
    fun theFirstOfferedMethodIsSelectedOnLoad() {
        val view = RealView()
        start(view)
        // Holds only if the presenter selects a method on load without any selectPaymentMethod
        // call.
        assertEquals(view.paymentMethods!!.first(), view.selectedPaymentMethod)
    }

    @Test
    fun googlePayTokenPaysTheOrder() {
        val view = RealView()
        val presenter = start(view)
        presenter.selectPaymentMethod(view.paymentMethods!!.first { it.id == "gpay" })
        presenter.confirmSelectedPaymentMethod()
        // Confirming "gpay" ends at paymentActionListener, and by then the server holds the order,
        // so its number is read from the first relevant order.
        idleUntil { "action" in view.calls }
        val number = standIn.server.orders.relevant()[0].jsonObject.getPrimitive("number").content

        // The two strings are handed to onPlatformPaySuccess as they are. The test only checks
        // that the order is then marked paid on the server.
        presenter.onPlatformPaySuccess(listOf("dG9r", "ZW4="))
        idleUntil { standIn.server.orders.find(number)?.status == "paid" }
        assertEquals("paid", standIn.server.orders.find(number)?.status)
    }
}
