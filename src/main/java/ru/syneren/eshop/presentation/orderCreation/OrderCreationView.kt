package ru.syneren.eshop.presentation.orderCreation

import client.BaseModel
import client.ConfigState
import client.GeneratedOrderCreationPayment
import ru.syneren.eshop.entity.shoppingCart.OrderFields
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState
import ru.syneren.eshop.presentation.LoadingView

/**
 * The order form (OrderCreationFragment) as OrderCreationPresenter drives it: the blocks of the
 * selected receiving way, the form's state, the selection pop-ups and the form's outcomes.
 */
interface OrderCreationView : LoadingView {
    var isSendingOrder: Boolean

    var isEndedProductsPopUpShowed: Boolean
    var isDeliveryZonesGroupsPopUpShowed: Boolean
    var isPickupPointsGroupsPopUpShowed: Boolean
    var isDeliveryZonesPopUpShowed: Boolean
    var isPickupPointsPopUpShowed: Boolean
    var isDatesPopUpShowed: Boolean
    var isTimesPopUpShowed: Boolean

    var blocks: List<BaseModel>

    /**
     * Null until the presenter has loaded the form once.
     */
    var blocksState: OrderCreationBlocksState?

    /**
     * Opens the payment screen for the order.
     */
    val onOrderSubmit: (ShoppingCart, OrderFields, GeneratedOrderCreationPayment, ConfigState) -> Unit

    /** Tells the order was sent. */
    val showDetailsAction: () -> Unit

    /** Tells the order failed. */
    val showInfoAction: () -> Unit

    /** Leaves the form. */
    val clearCouponAction: () -> Unit

    /** Dials the order phone number. */
    val phoneCallListener: (String) -> Unit

    /** Scrolls the form to a block. */
    val scrollToPositionListener: (Int) -> Unit

    // The presenter's names for the outcomes above.
    val submitHandler: (ShoppingCart, OrderFields, GeneratedOrderCreationPayment, ConfigState) -> Unit get() = onOrderSubmit
    val retryHandler: () -> Unit get() = showDetailsAction
    val dismissHandler: () -> Unit get() = showInfoAction
    val resetHandler: () -> Unit get() = clearCouponAction
    val stringHandler: (String) -> Unit get() = phoneCallListener
    val indexHandler: (Int) -> Unit get() = scrollToPositionListener
}
