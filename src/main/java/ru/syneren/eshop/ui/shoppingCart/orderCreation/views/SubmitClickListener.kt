/*
 * Click handler that tells the presenter the user is going back to the cart, then hides the
 * screen.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views

import android.view.View

internal class SubmitClickListener(private val screen: EndedItemsScreen) : View.OnClickListener {
    override fun onClick(v: View) {
        screen.presenter.onBackToShoppingCartClicked()
        screen.setShown(false)
    }
}
