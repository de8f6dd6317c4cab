/*
 * Reports each change to the email text to the holder's message listener through showTitle,
 * passing the whole current text.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.contacts.holders

import android.text.Editable
import android.text.TextWatcher
import client.GeneratedOrderContactsField
import ru.syneren.eshop.entity.shoppingCart.validation.Field
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState

class EmailTextWatcher(
    private val holder: EmailContactViewHolder,
    item: GeneratedOrderContactsField,
    value: String,
    field: Field<*>,
    state: OrderCreationBlocksState
) : TextWatcher {
    /**
     * A null Editable is sent as an empty string, so the listener never gets null.
     */
    override fun afterTextChanged(s: Editable?) {
        holder.contactsChangeListener.showTitle(s?.toString() ?: "")
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        /* no-op */
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        /* no-op */
    }
}
