/*
 * Zero-argument callback that calls backTo(null) on the screen's Cicerone router, which returns to
 * the root screen.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views

internal class ClearCartAction(private val owner: EndedItemsView) : Function0<Unit> {
    fun clearCart() =
        this@ClearCartAction.owner.screen.ciceroneRouter.backTo(null)

    override fun invoke() =
        this@ClearCartAction.clearCart()
}
