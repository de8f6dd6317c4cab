package ru.syneren.eshop.presentation.platform

import client.OrderPreview
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart
import ru.syneren.eshop.presentation.RetryablePresenter

// The bindings extend an inner class of the presenter, so they are created in the presenter's scope.
fun OrderCreationScreen(presenter: ShoppingCartPresenter): OrderListViewModel = with(presenter) {
    object : RetryablePresenter<OrderListViewModel>.ViewBindings(), OrderListViewModel {

    override var items: List<ShoppingCart.Item> by presenter.D(OrderItemsPropertyFactory, emptyList())

    override var relevantOrders: List<OrderPreview> by presenter.D(RelevantOrdersFactory, emptyList())

    override var totalPrice: Double by presenter.D(TotalPriceFactory, 0.0)

    /**
     * Starts as true, unlike the other delegated properties, which start empty or at zero.
     */
    override var isLoading: Boolean by presenter.D(OrderDetailsLoadingPropertyFactory, true)

    // Each factory is registered with the presenter before the callback is built from it.
    override val itemsCallback = ReloadActionFactory.let {
        presenter.p(it)
        // let returns its last expression, so the callback is this call's result; the value from p
        // is discarded.
        presenter.x(it)
    }
    override val ordersCallback = ItemActionFactory.let {
        presenter.p(it)
        presenter.x(it)
    }
    override val errorCallback = StringCallbackFactory.let {
        presenter.p(it)
        presenter.t(it)
    }
    override val itemChangedCallback = ShoppingCartCallbackFactory.let {
        presenter.p(it)
        presenter.t(it)
    }
    override val orderCallback = OrderCallbackFactory.let {
        presenter.p(it)
        presenter.t(it)
    }
    override val finishCallback = ConfigCallbackFactory.let {
        presenter.p(it)
        presenter.s(it)
    }

}
}
