/*
 * Drives the payment step of order creation. On attach it loads payment methods into the view, and
 * the user picks one. Confirming hands the order fields and the chosen method to an
 * OrderSubmitter, and the PaymentAction it produces is routed to the view. Apple Pay and Google
 * Pay actions record the method id, which onPlatformPaySuccess later posts with the joined token.
 * The pickup-point and ended-product popups live in view state, and isBlocking closes them.
 */
package ru.syneren.eshop.presentation.platform

import client.GeneratedOrderCreationPayment
import client.Platform
import client.ConfigState
import client.PickupAddress
import client.ReceivingDatesItem
import kotlinx.coroutines.launch
import org.kodein.di.generic.instance
import ru.syneren.eshop.entity.shoppingCart.CartItemBase
import ru.syneren.eshop.entity.shoppingCart.CartUpdate
import ru.syneren.eshop.entity.shoppingCart.GooglePayAction
import ru.syneren.eshop.entity.shoppingCart.OrderFields
import ru.syneren.eshop.entity.shoppingCart.PaymentAction
import ru.syneren.eshop.entity.shoppingCart.PaymentMethod
import ru.syneren.eshop.entity.shoppingCart.SberAction
import ru.syneren.eshop.entity.shoppingCart.ApplePayAction
import ru.syneren.eshop.presentation.CoroutinePresenter
import ru.syneren.eshop.presentation.orderCreation.groupSelection.ScopedSingleSelection
import ru.syneren.eshop.presentation.orderCreation.OrderCreationDiscountPresenter
import ru.syneren.eshop.domain.shoppingcart.GetPaymentMethods
import ru.syneren.eshop.domain.shoppingCart.PostPlatformPayment
import ru.syneren.eshop.domain.shoppingcart.OrderSubmitter
import ru.syneren.eshop.domain.shoppingcart.ShoppingCartController

class PaymentMethodPresenter(
        internal var orderFields: OrderFields,
        internal val payment: GeneratedOrderCreationPayment,
        internal val deviceOS: Platform,
        config: ConfigState
) : CoroutinePresenter<PaymentMethodView>() {

    /**
     * Holds the id from the last Apple Pay or Google Pay action. It stays 0 until one arrives and
     * is the id onPlatformPaySuccess posts.
     */
    private var selectedPaymentId = 0L
    override val view: PaymentMethodView = PaymentMethodViewImpl(this)
    internal val getPaymentMethods by instance<GetPaymentMethods>()
    internal val shoppingCartController by instance<ShoppingCartController>()
    private val postPlatformPayment by instance<PostPlatformPayment>()

    /**
     * Selecting a point rewrites orderFields with the point's title as pointId. If no pickup
     * address is set, it stays null and the choice changes nothing.
     */
    val pickupPoints = ScopedSingleSelection<ReceivingDatesItem>(null, { point ->
        orderFields = orderFields.copy(
                pickupAddress = orderFields.pickupAddress?.copy(pointId = point.title)
        )
    }, this)

    /**
     * Success and error both fire the pickup-points and ended-products handlers, and error passes
     * an empty message. An ended-items result shows the popup, then runs itemsEnded in a new
     * coroutine.
     */
    internal val paymentActionRouter = OrderSubmitter(
            coroutineContext = coroutineContext,
            getSendingOrderProperty = { view::isLoading },
            onSendOrderSuccess = { onPaymentSuccess() },
            onSendOrderError = { onPaymentError("") },
            onItemsEnded = { cartUpdate ->
                view.isEndedProductsPopupShowed = true
                launch { itemsEnded(cartUpdate) }
            }
    )

    /**
     * Its ended-items confirmation resubmits through confirmSelectedPaymentMethod, which also
     * closes the ended-products popup.
     */
    val configController = OrderCreationDiscountPresenter(
            onOrderWithEndedClick = { confirmSelectedPaymentMethod() },
            config = config,
            coroutineScope = this
    )

    internal fun handlePaymentAction(action: PaymentAction) {
        when (action) {
            is SberAction -> {
                // Sber leaves selectedPaymentId untouched, so the id from an earlier platform
                // action, or 0, remains.
                view.platformPaymentCallback(action.payUrl, action.successUrl, action.failedUrl)
            }
            is ApplePayAction -> {
                view.paymentActionListener(action)
                selectedPaymentId = action.id
            }
            is GooglePayAction -> {
                view.paymentActionListener(action)
                selectedPaymentId = action.id
            }
        }
    }

    private fun onItemActionSelected(item: CartItemBase) {
        paymentActionRouter.sendOrder(orderFields, item) { handlePaymentAction(it) }
    }

    override fun onAttach() {
        super.onAttach()
        // The ignore flag is set when methods are already in view state. Once loaded, the current
        // selection is kept if it is in the new list; otherwise the first method is selected, or
        // null for an empty list.
        launchRetrying(presenter = this, ignore = view.paymentMethods != null) {
            view.paymentMethods = getPaymentMethods.execute(payment, deviceOS).also { methods ->
                if (view.selectedPaymentMethod !in methods) view.selectedPaymentMethod = methods.firstOrNull()
            }
        }
    }

    /**
     * Closes at most one popup per call, pickup points before ended products, and returns true.
     * With no popup open it defers to the base class.
     */
    override fun isBlocking(): Boolean {
        if(view.isPickupPointsPopupShowed) {
            view.isPickupPointsPopupShowed = false
            return true
        }

        if (view.isEndedProductsPopupShowed) {
            view.isEndedProductsPopupShowed = false
            return true
        }

        return super.isBlocking()
    }

    fun hideEndedProductsPopup() {
        view.isEndedProductsPopupShowed = false
    }

    fun selectPaymentMethod(method: PaymentMethod) {
        view.selectedPaymentMethod = method
    }

    fun confirmSelectedPaymentMethod() {
        // The popup is hidden even when no method is selected and nothing is submitted.
        view.isEndedProductsPopupShowed = false
        val methodItem = view.selectedPaymentMethod ?: return

        paymentActionRouter.sendOrder(orderFields, methodItem) { paymentAction ->
            handlePaymentAction(paymentAction)
        }
    }

    fun hidePickupPointsPopup() {
        view.isPickupPointsPopupShowed = false
    }

    fun onPaymentSuccess() {
        view.pickupPointsHandler()
        view.endedProductsHandler()
    }

    fun onPaymentError(message: String) {
        view.pickupPointsHandler()
        view.endedProductsHandler()
    }

    fun onPlatformPaySuccess(token: List<String>) {
        view.paymentMethodsHandler()
        view.endedProductsHandler()
        shoppingCartController.clear()
        // Token parts are concatenated with no separator, so ["ab", "cd"] posts "abcd". The cart
        // is cleared before the post is launched, without waiting for its result.
        var result: String = ""
        for (str in token) {
            result += str
        }
        launch {
            postPlatformPayment.execute(selectedPaymentId, result)
        }
    }
}
