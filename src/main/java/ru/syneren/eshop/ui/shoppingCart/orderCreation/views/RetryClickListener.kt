package ru.syneren.eshop.ui.shoppingCart.orderCreation.views

import android.view.View

internal class RetryClickListener(private val owner: EndedItemsScreen) : View.OnClickListener {
    /**
     * Every click asks the presenter again through onRetryClicked.
     */
    override fun onClick(view: View) {
        owner.presenter.onRetryClicked()
    }
}
