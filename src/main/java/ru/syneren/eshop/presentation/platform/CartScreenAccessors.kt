/*
 * Each object is a function from a view to one of its members: the property ones return a bound
 * KMutableProperty0, through which a caller later reads or writes that view's value, and the
 * callback ones return the function value the view holds when invoked.
 */
package ru.syneren.eshop.presentation.platform

import client.ConfigState
import client.OrderPreview
import kotlin.reflect.KMutableProperty0
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart

// The cart screen's members that OrderCreationScreen mirrors and forwards, read from the view
// passed in.

internal object RelevantOrdersFactory : (OrderCreationView) -> KMutableProperty0<List<OrderPreview>> {
    /**
     * This is a bound reference, not a copy of the list: writes through it land on
     * view.relevantOrders.
     */
    override fun invoke(view: OrderCreationView): KMutableProperty0<List<OrderPreview>> = view::relevantOrders
}

internal object TotalPriceFactory : (OrderCreationView) -> KMutableProperty0<Double> {
    override fun invoke(view: OrderCreationView): KMutableProperty0<Double> = view::totalPrice
}

/**
 * Returns view.itemsCallback itself, while ItemActionFactory below returns view.ordersCallback.
 */
internal object ReloadActionFactory : (OrderCreationView) -> () -> Unit {
    override fun invoke(view: OrderCreationView): () -> Unit = view.itemsCallback
}

internal object ItemActionFactory : (OrderCreationView) -> () -> Unit {
    override fun invoke(view: OrderCreationView): () -> Unit = view.ordersCallback
}

/**
 * The returned function takes a String and a ConfigState, as view.errorCallback does.
 */
internal object StringCallbackFactory : (OrderCreationView) -> (String, ConfigState) -> Unit {
    override fun invoke(view: OrderCreationView): (String, ConfigState) -> Unit = view.errorCallback
}

internal object ShoppingCartCallbackFactory : (OrderCreationView) -> (ShoppingCart, ConfigState) -> Unit {
    override fun invoke(view: OrderCreationView): (ShoppingCart, ConfigState) -> Unit = view.itemChangedCallback
}

internal object OrderCallbackFactory : (OrderCreationView) -> (OrderPreview, ConfigState) -> Unit {
    override fun invoke(view: OrderCreationView): (OrderPreview, ConfigState) -> Unit = view.orderCallback
}

/**
 * Gives view.finishCallback, which takes only the ConfigState.
 */
internal object ConfigCallbackFactory : (OrderCreationView) -> (ConfigState) -> Unit {
    override fun invoke(view: OrderCreationView): (ConfigState) -> Unit = view.finishCallback
}
