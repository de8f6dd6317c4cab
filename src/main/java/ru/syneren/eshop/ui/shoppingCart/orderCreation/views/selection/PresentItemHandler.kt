/*
 * Passes an item to the view's presenter.select as the chosen value.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views.selection

internal class PresentItemHandler<T>(private val receiver: ItemListView<T, *>) : (T) -> Unit {
    override fun invoke(item: T) = receiver.presenter.select(item)
}
