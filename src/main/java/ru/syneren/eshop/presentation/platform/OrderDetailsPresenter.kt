/*
 * Presents one order's details. Both onStart and reload go through updateLoadingState, which
 * launches a retrying load via the injected getOrderDetails and writes the result to the view. The
 * view is built from this presenter, and adding a product forwards it with the config to the
 * view's addToCartHandler.
 */
package ru.syneren.eshop.presentation.platform

import client.ConfigState
import client.GeneratedGetOrderDetails
import client.GeneratedProductPreview
import client.OrderPreview
import org.kodein.di.generic.instance
import ru.syneren.eshop.presentation.CoroutinePresenter

class OrderDetailsPresenter(
    val order: OrderPreview,
    private val config: ConfigState
) : CoroutinePresenter<OrderDetailsView>() {

    init {
        val localization = config.localization
    }

    override val view: OrderDetailsView = OrderDetailsViewImpl(this)

    /**
     * Resolved from the Kodein container by type through a delegate, on first access rather than
     * at construction.
     */
    internal val getOrderDetails: GeneratedGetOrderDetails by instance()

    fun addProductToCart(product: GeneratedProductPreview) {
        val addToCartHandler = view.addToCartHandler
        addToCartHandler(product, config)
    }

    fun reload() {
        updateLoadingState()
    }

    override fun onStart() {
        super.onStart()
        updateLoadingState()
    }

    /**
     * Example: on the first start products are empty, so retry is false; after a load that
     * returned items, reload passes true.
     */
    private fun updateLoadingState() {
        // Retries silently once details are already shown
        launchRetrying(retry = view.orderDetails.products.isNotEmpty()) {
            view.orderDetails = getOrderDetails.load(order)
        }
    }
}
