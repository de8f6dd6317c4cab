package ru.syneren.eshop.ui.shoppingCart.orderCreation.views

import client.ConfigState
import client.DeliveryMethod
import client.GeneratedShopProduct
import client.ReceivingWay
import client.UpdateRequiredAlert
import ru.syneren.eshop.presentation.orderCreation.OrderCreationView2

/**
 * The ended-items sheet (EndedItemsScreen) as the discount presenter's view: its items and their
 * total, the receiving way they were priced for, whether the order may go on, and the presenter's
 * callbacks under the sheet's names.
 */
interface EndedItemsView : OrderCreationView2 {
    /** The sheet this view stands for: its handlers (OpenProductAction, ...) act on it. */
    val screen: EndedItemsScreen

    var endedItems: List<GeneratedShopProduct>
    var endedTotalPrice: Double
    var receivingWay: ReceivingWay?
    var isContinueVisible: Boolean

    /** Opens a product: its id and the config. */
    val navigateTo: (String, ConfigState) -> Unit
    val close: () -> Unit
    val confirm: (() -> Unit) -> Unit
    val showUpdateRequiredAlert: (UpdateRequiredAlert) -> Unit

    override var items: List<GeneratedShopProduct>
        get() = endedItems
        set(value) { endedItems = value }

    override var totalPrice: Double
        get() = endedTotalPrice
        set(value) { endedTotalPrice = value }

    override var deliveryType: DeliveryMethod?
        get() = receivingWay
        set(value) { receivingWay = value }

    override var isValid: Boolean
        get() = isContinueVisible
        set(value) { isContinueVisible = value }

    override val onFieldChange: (String, ConfigState) -> Unit get() = navigateTo

    override val onBackToShoppingCartClicked: () -> Unit get() = close
}
