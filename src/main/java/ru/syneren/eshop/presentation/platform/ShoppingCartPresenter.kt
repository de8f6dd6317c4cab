/*
 * Presents the shopping cart. ShoppingCartInitCoroutine handles each cart emission, and each
 * emission also schedules a debounced reload of relevant orders. User actions go to
 * ShoppingCartController or to view callbacks that carry the config. updateJob holds the pending
 * delayed reload: scheduleSilentUpdate replaces it, and updateOrders cancels it before loading
 * directly.
 */
package ru.syneren.eshop.presentation.platform

import client.ConfigState
import client.GeneratedGetRelevantOrders
import client.OrderPreview
import com.soywiz.klock.milliseconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.kodein.di.generic.instance
import ru.syneren.eshop.domain.shoppingcart.ShoppingCartController
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart
import ru.syneren.eshop.presentation.CoroutinePresenter
import ru.syneren.eshop.presentation.AnalyticsTracker
import ru.syneren.eshop.presentation.FirebaseAnalytic
import ru.syneren.eshop.presentation.toFirebaseAnalyticProduct

class ShoppingCartPresenter(
        private val needToShowAlert: () -> Boolean,
        internal val config: ConfigState
) : CoroutinePresenter<OrderCreationView>() {

    /**
     * The pending delayed orders reload; it is null once updateOrders has taken over.
     */
    private var updateJob: Job? = null
    //Dependencies
    private val getRelevantOrders: GeneratedGetRelevantOrders by instance()
    internal val shoppingCartController: ShoppingCartController by instance()
    private val firebaseAnalytic: FirebaseAnalytic by instance()
    private val facebookAnalytic: AnalyticsTracker by instance()

    override val view: OrderCreationView = OrderCreationScreen(this)

    init {
        config.localization
        shoppingCartController.observeShoppingCart().onEach { ShoppingCartInitCoroutine(this)(it); scheduleSilentUpdate() }.launchIn(this)
    }

    companion object {
        /**
         * Debounce window: carts emitted less than 300 ms apart trigger only one orders reload.
         */
        private val updateDelay = 300.milliseconds
    }

    override fun onAttach() {
        super.onAttach()
        refresh()
        firebaseAnalytic.logViewItemList(view.totalPrice, view.items.map { it.product.toFirebaseAnalyticProduct() })
    }

    fun onFinish() = view.finishCallback.invoke(config)
    fun clearCart() = shoppingCartController.clear()

    private fun scheduleSilentUpdate() {
        // Cancelling first collapses rapid emissions: three carts 100 ms apart give one load 300
        // ms after the last.
        updateJob?.cancel()
        updateJob = launch {
            delay(updateDelay.millisecondsLong)
            updateOrders()
        }
    }

    private fun updateOrders() {
        // Stops a pending delayed reload so that a direct refresh isn't followed by a duplicate
        // load. When called from the delayed job, this cancels that job itself, which does no harm
        // because the load is launched on the presenter's own scope.
        updateJob?.cancel()
        updateJob = null
        launch {
            view.relevantOrders = getRelevantOrders.load()
        }
    }

    private fun refresh() {
        updateOrders()
    }

    private fun goToOrder() {
        launch {
            // Takes only the current cart snapshot from the flow and hands it to the view with the
            // config.
            view.itemChangedCallback(shoppingCartController.observeShoppingCart().first(), config)
        }
    }

    fun toOrder() {
        goToOrder()
    }

    fun increaseQuantity(item: ShoppingCart.Item) = shoppingCartController.increaseQuantity(item.product)
    fun onOrdersClick() = view.ordersCallback.invoke()
    fun decreaseQuantity(item: ShoppingCart.Item) = shoppingCartController.decreaseQuantity(item.product)
    fun onOrderSelected(order: OrderPreview) = view.orderCallback.invoke(order, config)
    fun onCheckout() {
        firebaseAnalytic.logBeginCheckout(view.totalPrice, view.items.map { it.product.toFirebaseAnalyticProduct() })

        when (needToShowAlert()) {
            true -> view.itemsCallback.invoke()
            false -> goToOrder()
        }
    }

    fun removeItem(item: ShoppingCart.Item) = view.errorCallback.invoke(item.product.id, config)
    fun refreshOrders() {
        refresh()
    }
}
