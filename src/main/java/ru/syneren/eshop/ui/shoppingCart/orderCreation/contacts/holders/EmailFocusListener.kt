/*
 * Starts email validation when the email field loses focus: the holder's presenter is asked to
 * apply the email validator, and gaining focus does nothing.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.contacts.holders

import android.view.View
import client.GeneratedOrderContactsField
import ru.syneren.eshop.entity.shoppingCart.validation.Field
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState

internal class EmailFocusListener(
    private val holder: EmailContactViewHolder,
    item: GeneratedOrderContactsField,
    value: String,
    private val validator: Field<*>,
    state: OrderCreationBlocksState
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            holder.presenter.applyValidator(validator)
        }
    }
}
