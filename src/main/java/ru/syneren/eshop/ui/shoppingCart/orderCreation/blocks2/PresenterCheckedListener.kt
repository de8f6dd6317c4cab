/*
 * A checked-change listener for a ConditionsBlock: every change, whether to checked or unchecked,
 * calls toggleFreeDelivery on the owner's presenter. The isChecked value is not passed on.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2

import android.widget.CompoundButton
import client.Conditions
import ru.syneren.eshop.binding.CheckoutRecipientBinding
import ru.syneren.eshop.entity.shoppingCart.validation.ScopedState

internal class PresenterCheckedListener(
    binding: CheckoutRecipientBinding,
    private val owner: ConditionsBlock,
    block: Conditions,
    state: ScopedState
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        owner.presenter.toggleFreeDelivery()
    }
}
