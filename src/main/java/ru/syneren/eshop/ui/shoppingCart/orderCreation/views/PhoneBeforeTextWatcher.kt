/*
 * Copies TextWatcher's before-change arguments into a PhoneEditText and leaves the other two
 * callbacks empty.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views

import android.text.Editable
import android.text.TextWatcher

class PhoneBeforeTextWatcher(
    private val editText: PhoneEditText
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {

    }

    override fun beforeTextChanged(
        sequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        // On each edit, hint takes the old text, and maskStart and maskEnd take the replaced and
        // inserted character counts.
        editText.hint = sequence
        editText.cursorPosition = start
        editText.maskStart = count
        editText.maskEnd = after
    }

    override fun onTextChanged(
        sequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

}
