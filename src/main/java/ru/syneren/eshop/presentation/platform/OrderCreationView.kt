package ru.syneren.eshop.presentation.platform

import client.ConfigState
import client.OrderPreview
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart
import ru.syneren.eshop.presentation.LoadingView

/**
 * Cart screen contract driven by ShoppingCartPresenter.
 */
interface OrderCreationView : LoadingView {

    val items:              List<ShoppingCart.Item>
    fun setItems(items:                 List<ShoppingCart.Item>)
    fun setRelevantOrders(orders:       List<OrderPreview>)
    fun setTotalPrice(totalPrice:       Double)

    /**
     * Callbacks taking ConfigState receive the presenter's config; errorCallback's String is the
     * removed product's id.
     */
    val finishCallback:     (ConfigState) -> Unit
    val errorCallback:      (String, ConfigState) -> Unit
    val ordersCallback:     () -> Unit
    val itemChangedCallback:(ShoppingCart, ConfigState) -> Unit
    val orderCallback:      (OrderPreview, ConfigState) -> Unit
    val itemsCallback:      () -> Unit

    val relevantOrders:     List<OrderPreview>
    val totalPrice:         Double
}
