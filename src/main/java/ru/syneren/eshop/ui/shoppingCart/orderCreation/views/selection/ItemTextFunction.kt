/*
 * Wraps the view's format method as a function from item to text.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views.selection

internal class ItemTextFunction<T>(private val receiver: ItemListView<T, *>) : (T) -> CharSequence {
    override fun invoke(item: T): CharSequence = receiver.format(item)
}
