/*
 * Contract that ShoppingCartPresenter drives. The presenter writes the items, relevant orders and
 * total, and leaves the screen through callbacks that carry the config state.
 */
package ru.syneren.eshop.presentation.platform

import client.ConfigState
import client.OrderPreview
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart
import ru.syneren.eshop.presentation.LoadingView

interface OrderCreationView : LoadingView {

    var items:              List<ShoppingCart.Item>

    val finishCallback:     (ConfigState) -> Unit
    /**
     * ShoppingCartPresenter.removeItem passes the product id as the String.
     */
    val errorCallback:      (String, ConfigState) -> Unit
    val ordersCallback:     () -> Unit
    val itemChangedCallback:(ShoppingCart, ConfigState) -> Unit
    val orderCallback:      (OrderPreview, ConfigState) -> Unit
    val itemsCallback:      () -> Unit

    var relevantOrders:     List<OrderPreview>
    var totalPrice:         Double
}
