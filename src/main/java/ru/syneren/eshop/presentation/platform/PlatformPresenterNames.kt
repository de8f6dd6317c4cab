package ru.syneren.eshop.presentation.platform

import client.ConfigState
import client.GeneratedOrderCreationPayment
import client.GeneratedOrderDetails
import client.SuspendingStringLoader
import kotlinx.coroutines.launch
import ru.syneren.eshop.domain.shoppingcart.OrderSubmitter
import ru.syneren.eshop.domain.shoppingcart.ShoppingCartController
import ru.syneren.eshop.entity.shoppingCart.CartItemBase
import ru.syneren.eshop.entity.shoppingCart.CartUpdate
import ru.syneren.eshop.entity.shoppingCart.OrderFields
import ru.syneren.eshop.entity.shoppingCart.PaymentAction
import ru.syneren.eshop.entity.shoppingCart.PaymentMethod
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart

// The presenters' members under the names the platform package's coroutines and actions call them
// by (OnAppear, ConfirmSelectedPaymentMethodAction, CartChangedHandler, ClearCartAction,
// ClearCartAndOrdersAction, ToOrderCoroutine, LoadOrdersCoroutine, OrderDetailsReload).

// PaymentMethodPresenter

/** OnAppear's name for the payment block the presenter was built with. */
internal fun PaymentMethodPresenter.readPayment(): GeneratedOrderCreationPayment = payment

/** OnAppear's name for the device platform the presenter was built with. */
internal fun PaymentMethodPresenter.readDeviceOS(): client.Platform = deviceOS

/** The payment block's offered methods. */
internal val GeneratedOrderCreationPayment.methods: List<client.PaymentMethod>
    get() = explicitMethods

/** The methods offered for the given payment methods, read by GetPaymentMethods as onAttach reads them. */
internal suspend fun PaymentMethodPresenter.readPaymentMethodsUseCase(methods: List<client.PaymentMethod>): List<PaymentMethod> =
    getPaymentMethods.execute(payment.copy(explicitMethods = methods), deviceOS)

internal fun PaymentMethodView.setPaymentMethods(methods: List<PaymentMethod>) {
    paymentMethods = methods
}

internal fun PaymentMethodView.setSelectedPaymentMethod(method: PaymentMethod?) {
    selectedPaymentMethod = method
}

internal fun PaymentMethodView.setEndedProductsPopupShowed(isShowed: Boolean) {
    isEndedProductsPopupShowed = isShowed
}

/** ConfirmSelectedPaymentMethodAction's name for the submitter's sendOrder. */
internal fun OrderSubmitter.route(orderFields: OrderFields, paymentMethod: CartItemBase, pay: (PaymentAction) -> Unit) =
    sendOrder(orderFields, paymentMethod, pay)

/** ConfirmSelectedPaymentMethodAction's name for the presenter's handling of a payment action. */
internal fun PaymentMethodPresenter.dispatchPaymentAction(action: PaymentAction) = handlePaymentAction(action)

/** CartChangedHandler's name for the cart controller the presenter reads. */
internal val PaymentMethodPresenter.cartUpdater: ShoppingCartController
    get() = shoppingCartController

/** Drops the ended items of an update from the cart. */
internal fun ShoppingCartController.update(cartUpdate: CartUpdate) = applyUpdate(cartUpdate)

/** Reprices the ended items, as the submitter's onItemsEnded callback does. */
internal fun PaymentMethodPresenter.onCartChanged(cartUpdate: CartUpdate) {
    launch { itemsEnded(cartUpdate) }
}

// The view's handlers in the pairs the presenter calls them after the cart is cleared:
// onPaymentSuccess (the submitter has cleared the cart) calls pickupPointsHandler then
// endedProductsHandler, onPlatformPaySuccess (clears the cart) paymentMethodsHandler then
// endedProductsHandler.

/** ClearCartAction's first call, as onPaymentSuccess makes it. */
internal fun PaymentMethodView.onClearCart() = pickupPointsHandler()

/** ClearCartAndOrdersAction's first call, as onPlatformPaySuccess makes it. */
internal fun PaymentMethodView.onClearCartAndOrders() = paymentMethodsHandler()

/** The second call of both clear actions. */
internal fun PaymentMethodView.onCartCleared() = endedProductsHandler()

// ShoppingCartPresenter

/** ToOrderCoroutine's name for the view's itemChangedCallback. */
internal val OrderCreationView.cartChangeHandler: (ShoppingCart, ConfigState) -> Unit
    get() = itemChangedCallback

/** ToOrderCoroutine's name for the cart controller the presenter reads. */
internal val ShoppingCartPresenter.cartRequest: ShoppingCartController
    get() = shoppingCartController

/** The cart's flow, as goToOrder reads its first cart. */
internal fun ShoppingCartController.toDeferred() = observeShoppingCart()

// OrdersPresenter

/** LoadOrdersCoroutine's name for the order previews' loader behind getOrders. */
internal val OrdersPresenter.api: SuspendingStringLoader
    get() = getOrders.getOrders

/** The page after the token (an order id; empty for the first page), as startSync asks for it. */
internal suspend fun SuspendingStringLoader.fetch(token: String) = fetch(namespace = token)

// OrderDetailsPresenter

/** OrderDetailsReload's name for the details' loader behind getOrderDetails. */
internal val OrderDetailsPresenter.orderDetails
    get() = getOrderDetails.getOrderDetails

internal fun OrderDetailsView.setCart(details: GeneratedOrderDetails) {
    orderDetails = details
}
