/*
 * Click listener that asks the presenter to submit the order on every click, whichever view was
 * clicked.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2

import android.view.View
import ru.syneren.eshop.presentation.orderCreation.OrderCreationPresenter

internal class ButtonClickListener(private val presenter: OrderCreationPresenter): View.OnClickListener {
    override fun onClick(v: View?) {
        presenter.submitOrder()
    }
}
