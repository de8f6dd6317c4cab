/*
 * Function object that maps an order-creation view to its uiDispatcher callback.
 */
package ru.syneren.eshop.presentation.orderCreation

object SearchCallbackAccessor : (OrderCreationView) -> ((() -> Unit) -> Unit) {
    override fun invoke(it: OrderCreationView): (() -> Unit) -> Unit {
        return it.uiDispatcher
    }
}
