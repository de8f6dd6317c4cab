/*
 * Drives a checkout screen. It holds the checkout address along with the success and fail
 * addresses, and turns submit and cancel clicks into calls on the view's members. Cancelling also
 * resets the shopping cart obtained through Kodein. The view is an inner proxy, and each of its
 * four members is built from a getter that picks the matching CheckoutView member.
 */
package ru.syneren.eshop.presentation.platform

import org.kodein.di.generic.instance
import ru.syneren.eshop.domain.shoppingcart.ShoppingCartController
import ru.syneren.eshop.presentation.CoroutinePresenter

class CheckoutPresenter(
    private val url: String,
    private val successUrl: String,
    private val failUrl: String
) : CoroutinePresenter<CheckoutView>() {

    private val shoppingCartController by instance<ShoppingCartController>()

    override val view: CheckoutView = CheckoutViewImpl()

    /**
     * These return the constructor's three addresses unchanged.
     */
    fun getUrl() = url
    fun getSuccessUrl() = successUrl
    fun getFailUrl() = failUrl

    fun onSubmitClick() {
        view.onSubmit()
        view.onRefresh()
    }

    /**
     * onReturn fires before the cart is reset, and onDismiss fires after it.
     */
    fun onCancelClick() {
        view.onReturn()
        shoppingCartController.reset()
        view.onDismiss()
    }

    internal inner class CheckoutViewImpl : ViewProxy(), CheckoutView {

        // Each callback is registered with the presenter before it is created.
        override val onReturn: () -> Unit = run {
            val getter: (CheckoutView) -> () -> Unit = { it.onReturn }
            register(getter)
            callback(getter)
        }
        override val onSubmit: () -> Unit = run {
            val getter: (CheckoutView) -> () -> Unit = { it.onSubmit }
            register(getter)
            callback(getter)
        }
        override val onRefresh: () -> Unit = run {
            val getter: (CheckoutView) -> () -> Unit = { it.onRefresh }
            register(getter)
            action(getter)
        }
        override val onDismiss: () -> Unit = run {
            val getter: (CheckoutView) -> () -> Unit = { it.onDismiss }
            register(getter)
            action(getter)
        }

    }

}
