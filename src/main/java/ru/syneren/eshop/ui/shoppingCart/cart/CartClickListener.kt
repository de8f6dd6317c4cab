/*
 * Forwards a click on the attached view to the fragment presenter's button handler.
 */
package ru.syneren.eshop.ui.shoppingCart.cart

import android.view.View

internal class CartClickListener(
    private val fragment: ShoppingCartFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.presenter.onButtonClick()
    }
}
