/*
 * A click listener for a ConditionsBlock that sends every click to the owner's presenter as
 * scrollToNext. The clicked view is not passed on.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2

import android.view.View
import client.Conditions
import ru.syneren.eshop.binding.CheckoutRecipientBinding
import ru.syneren.eshop.entity.shoppingCart.validation.ScopedState

internal class PresenterClickListener(
    binding: CheckoutRecipientBinding,
    private val owner: ConditionsBlock,
    block: Conditions,
    state: ScopedState
) : View.OnClickListener {

    override fun onClick(view: View?) {
        owner.presenter.scrollToNext()
    }
}
