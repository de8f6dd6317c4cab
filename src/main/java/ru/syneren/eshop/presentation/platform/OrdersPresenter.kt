/*
 * Loads order previews through a Kodein-injected generated client into an inner view proxy.
 * Attaching loads from scratch, loadFirstOrder appends the page after the last loaded order, and
 * reload starts over. Selecting an order passes it and the constructor's config to the view's
 * handler.
 */
package ru.syneren.eshop.presentation.platform

import client.ConfigState
import client.GeneratedGetOrderPreviewsList
import client.OrderPreview
import org.kodein.di.generic.instance
import ru.syneren.eshop.presentation.CoroutinePresenter

class OrdersPresenter(
    private val config: ConfigState
) : CoroutinePresenter<OrdersView>() {

    internal val getOrders by instance<GeneratedGetOrderPreviewsList>()

    override val view: OrdersView = OrdersViewImpl()

    override fun onAttach() {
        super.onAttach()
        loadOrders()
    }

    private fun loadOrders(orderId: String? = null) {
        retry(view.orders != null) {
            // The page after an order joins the list; no id loads the list anew.
            view.orders = view.orders.orEmpty().takeIf { orderId != null }.orEmpty() + getOrders.startSync(orderId)
        }
    }

    fun loadFirstOrder() {
        // With no list yet, lastOrNull yields null, so this behaves like reload.
        loadOrders(view.orders?.lastOrNull()?.id)
    }

    fun selectOrder(order: OrderPreview) {
        view.onOrderSelected(order, config)
    }

    fun reload() {
        loadOrders()
    }

    inner class OrdersViewImpl : ViewProxy(), OrdersView {

        override var orders: List<OrderPreview>? by bind({ it::orders }, null)
        override var isLoading: Boolean by bind({ it::isLoading }, true)

        // The callback is registered with the presenter before it is created.
        override val onOrderSelected: (OrderPreview, ConfigState) -> Unit = run {
            val getter: (OrdersView) -> (OrderPreview, ConfigState) -> Unit = { it.onOrderSelected }
            register(getter)
            handler(getter)
        }

    }
}
