/*
 * Reports each change to the phone text to the holder's message listener through showHint.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.contacts.holders

import android.text.Editable
import android.text.TextWatcher
import client.GeneratedOrderContactsField
import ru.syneren.eshop.binding.PhoneInputBinding
import ru.syneren.eshop.entity.shoppingCart.validation.Field
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState

class PhoneTextWatcher(
    private val binding: PhoneInputBinding,
    private val holder: PhoneContactViewHolder,
    item: GeneratedOrderContactsField,
    value: String,
    field: Field<*>,
    state: OrderCreationBlocksState
) : TextWatcher {
    /**
     * The value comes from the phone edit's unformattedText, not from the Editable passed in. The
     * listener therefore gets that property's form of the number, and s is not read at all.
     */
    override fun afterTextChanged(s: Editable?) {
        holder.contactsChangeListener.showHint(binding.phoneEdit.unformattedText)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        /* no-op */
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        /* no-op */
    }
}
