/*
 * Tests OrderCreationPresenter against a StandInClient. The presenter is created through
 * PresenterHolder after the global di is filled with the order-creation use cases, a cart
 * controller holding one milk line, and an in-memory CartStateHolder. The test picks pickup, a
 * point, a place, the first date that has times and the first interval, then passes contact
 * values. The first submit, still missing a name, only scrolls to the Contacts block. The second
 * submit sends one order, and the stored form state keeps "pickup". idleUntil waits for the
 * presenter's asynchronous work between steps.
 */
package ru.syneren.eshop.presentation.orderCreation

import client.idleUntil
import android.os.Looper
import client.BaseModel
import client.ConfigFetcher
import client.ConfigState
import client.Contacts
import client.CreationConfigFetcher
import client.EventFetcher
import client.GeneratedCreateOrder
import client.GeneratedOrderCreationPayment
import client.GeneratedProductPreview
import client.GetConfig
import client.OrderDiscountCalculator
import client.OrderDiscountRepository
import client.StandInClient
import client.UpdateRequiredAlert
import com.squareup.sqldelight.android.AndroidSqliteDriver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
import ru.syneren.eshop.domain.shoppingcart.GetOrderCreationConfig
import ru.syneren.eshop.domain.shoppingcart.ShoppingCartController
import ru.syneren.eshop.entity.shoppingCart.OrderFields
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState
import ru.syneren.eshop.enumswitch.plural.Localizer
import ru.syneren.eshop.presentation.AnalyticsTracker
import ru.syneren.eshop.presentation.FirebaseAnalytic
import ru.syneren.eshop.productcache.ProductPreviewCache
import ru.syneren.eshop.productcache.RecentProductsCache
import ru.syneren.eshop.productcache.ShoppingCartItemsCache
import ru.syneren.eshop.recommendations.RecommendationsController
import summer.android.PresenterHolder

/**
 * The order form against the stand-in server: receiving way, pickup place, date and time slot,
 * contacts, then sending; a missing contact stops the sending at the contacts block.
 */
@RunWith(RobolectricTestRunner::class)
class OrderCreationPresenterTest {
    /**
     * Stopped after the test by stop() below.
     */
    private val standIn = StandInClient()

    @After
    fun stop() = standIn.stop()

    /**
     * Records the sending through showDetailsAction (sent) and every scroll request (scrolledTo).
     * Its uiDispatcher runs blocks at once, unlike the dropping or storing dispatchers used in
     * other tests.
     */
    class FormView : OrderCreationView {
        var sent = false
        val scrolledTo = mutableListOf<Int>()
        override var isSendingOrder = false
        override var isEndedProductsPopUpShowed = false
        override var isDeliveryZonesGroupsPopUpShowed = false
        override var isPickupPointsGroupsPopUpShowed = false
        override var isDeliveryZonesPopUpShowed = false
        override var isPickupPointsPopUpShowed = false
        override var isDatesPopUpShowed = false
        override var isTimesPopUpShowed = false
        override var blocks: List<BaseModel> = emptyList()
        override var blocksState: OrderCreationBlocksState? = null
        override val onOrderSubmit: (ShoppingCart, OrderFields, GeneratedOrderCreationPayment, ConfigState) -> Unit = { _, _, _, _ -> }
        override val showDetailsAction: () -> Unit = { sent = true }
        override val showInfoAction: () -> Unit = {}
        override val clearCouponAction: () -> Unit = {}
        override val phoneCallListener: (String) -> Unit = {}
        override val scrollToPositionListener: (Int) -> Unit = { scrolledTo += it }
        override var isLoading = false
        override val uiDispatcher: (() -> Unit) -> Unit = { it() }
        override val errorHandler: (UpdateRequiredAlert) -> Unit = {}
    }

    @Test
    fun wayPlaceSlotContactsThenSending() {
        val deps = standIn.dependencies
        val database = AppRepositories.createDatabase(
            AndroidSqliteDriver(AppRepositories.getSchema(), RuntimeEnvironment.getApplication(), "order-form.db")
        )
        val work = WorkContextHolder(Dispatchers.Unconfined)
        val cart = ShoppingCartController(
            RecommendationsController(RecentProductsCache(database), ProductPreviewCache(database), work),
            ShoppingCartItemsCache(database), ProductPreviewCache(database), NoAnalytics, NoAnalytics, work
        )
        // Keeps only the last state the presenter saves; the check at 559 reads it.
        val stored = object : CartStateHolder {
            var state: OrderCreationBlocksState? = null
            override fun getCart() = state
            override fun setCart(state: OrderCreationBlocksState) { this.state = state }
        }
        // Must be assigned before PresenterHolder builds the presenter, which reads its
        // dependencies from di.
        di = Kodein {
            bind<GetOrderCreationConfig>() with instance(GetOrderCreationConfig(CreationConfigFetcher(deps)))
            bind<CartTotalCalculator>() with instance(CartTotalCalculator(OrderDiscountCalculator(OrderDiscountRepository(deps))))
            bind<GeneratedCreateOrder>() with instance(GeneratedCreateOrder(EventFetcher(deps)))
            bind<ShoppingCartController>() with instance(cart)
            bind<CartStateHolder>() with instance(stored)
            bind<FirebaseAnalytic>() with instance(NoAnalytics)
            bind<AnalyticsTracker>() with instance(NoAnalytics)
            bind<Localizer>() with instance(Localizer())
        }
        // Added before the snapshot at 529, so the cart handed to the presenter contains this
        // line, priced at 89.9.
        cart.increaseOrSwitch(GeneratedProductPreview("milk-1l", "Milk", null, "", 89.9, null, 1.0, "pcs", false, false))
        val config = runBlocking { GetConfig(ConfigFetcher(deps)).execute() }
        val shoppingCart = runBlocking { cart.cartFlow.first() }

        val view = FormView()
        // initPresenter creates the presenter from the factory, attachView binds FormView, and
        // requirePresenter returns the instance.
        val presenter = PresenterHolder({ OrderCreationPresenter(shoppingCart, config) }, view)
            .apply { initPresenter(); attachView() }.requirePresenter()
        // Interaction starts only after a client.Discount block appears among the view's blocks.
        idleUntil { view.blocks.any { it is client.Discount } }

        presenter.selectReceivingWay("pickup")
        // Each selection takes the first value offered by the matching sub-presenter's current
        // state.
        presenter.pickupPointsPresenter.select(presenter.pickupPointsPresenter.state.values.first())
        presenter.pickupPointSelection.select(presenter.pickupPointSelection.state.values.first())
        // A date without receiving times is skipped, because the interval choice at 540 calls
        // first(), which throws on an empty list.
        presenter.timeSelection.select(presenter.timeSelection.state.values.first { it.receivingTimes.isNotEmpty() })
        presenter.timeIntervalSelection.select(presenter.timeIntervalSelection.state.values.first())
        // A phone-like value is passed here, but the name is supplied only at 553, which is why
        // the first submit fails.
        presenter.blockListener.showHint("+79990000000")
        // The stand-in's pickup asks for the receiver's contacts.
        presenter.toggleFreeDelivery()
        presenter.cartListener.showMessage("Bob")
        presenter.cartListener.showHint("+79991112233")

        // No name yet: the form scrolls to the contacts block and sends nothing.
        presenter.submitOrder()
        // The form scrolls exactly once, to the index of the Contacts block.
        assertEquals(view.blocks.indexOfFirst { it is Contacts }, view.scrolledTo.single())
        assertFalse(presenter.cartModel.nameField.isValid(view.blocksState!!))
        // No order has reached the server yet.
        assertTrue(standIn.server.orders.relevant().isEmpty())

        presenter.blockListener.showMessage("Ann")
        presenter.submitOrder()
        idleUntil { view.sent }
        assertTrue(view.sent)
        // Sending does not duplicate the discount block; there is still exactly one.
        assertEquals(1, view.blocks.count { it is client.Discount })
        assertEquals(1, standIn.server.orders.relevant().size)
        assertEquals("pickup", stored.state!!.selectedReceivingWayId)
    }
}
