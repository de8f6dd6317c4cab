/*
 * Returns the given view's indexHandler as it is at call time.
 */
package ru.syneren.eshop.presentation.orderCreation

internal object ShowIntFunctionFactory : (OrderCreationView) -> ((Int) -> Unit) {

    override fun invoke(view: OrderCreationView): (Int) -> Unit = view.indexHandler
}
