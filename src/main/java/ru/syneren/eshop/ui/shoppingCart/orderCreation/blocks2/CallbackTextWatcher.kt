/*
 * Adapts a (String) -> Unit callback to TextWatcher: after each edit the callback receives the
 * full text, or an empty string for a null Editable.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2

import android.text.Editable
import android.text.TextWatcher

class CallbackTextWatcher constructor(private val listener: (String) -> Unit) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        listener.invoke(s?.toString() ?: "")
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

}
