/*
 * Callback that writes the formatted total into endedTotalPriceView. The value shown is
 * owner.totalPrice passed through screen.dialog.format.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views

internal class TotalPriceUpdater(
    private val owner: EndedItemsView
) : Function1<Double, Unit> {
    fun updateTotal(total: Double) {
        owner.screen.binding?.endedTotalPriceView?.text =
            owner.screen.dialog.format(owner.totalPrice)
    }

    override fun invoke(p1: Double) =
        this@TotalPriceUpdater.updateTotal(p1)
}
