/*
 * Scrolls the blocks view to the given position, and does nothing when the binding is null.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation

class ScrollToPositionListener(private val fragment: OrderCreationFragment) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        fragment.binding?.blocksView?.scrollToPosition(position)
    }
}
