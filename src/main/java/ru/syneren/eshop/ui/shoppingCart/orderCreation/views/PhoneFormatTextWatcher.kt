/*
 * Re-masks a PhoneEditText as its text changes. It maps the new length to an anchor, and when that
 * anchor differs from the field's stored one, it strips the text to digit chars, stores a new
 * anchor and applies the mask.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views

import android.text.Editable
import android.text.TextWatcher

class PhoneFormatTextWatcher(private val editText: PhoneEditText) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {

    }

    override fun beforeTextChanged(
            sequence: CharSequence?,
            start: Int,
            count: Int,
            after: Int
    ) {
    }

    override fun onTextChanged(
            sequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
    ) {
        // Null text counts as length 0. Lengths up to 18 give 1, 19 gives 2, 21 gives 4, and 20 or
        // anything above 21 gives 3.
        val selectionAnchor = when (sequence?.length ?: 0) {
            in 0..18 -> 1
            19 -> 2
            21 -> 4
            20 -> 3
            else -> 3
        }
        // When the anchor is unchanged, the text is left as typed.
        if (selectionAnchor != editText.selectionAnchor) {
            val chars = sequence?.toString() ?: ""
            val rawPhone = chars.toCharArray().filter { char ->
                editText.isDigitChar(char)
            }.joinToString(separator = "")
            // For example, at length 19 the anchor is 2: a country code length of 1 still yields
            // 2, while 3 yields 3.
            val newSelectionAnchor = PhoneEditText.findCountryCodeLength(rawPhone).coerceAtLeast(selectionAnchor)
            editText.selectionAnchor = newSelectionAnchor
            editText.applyMaskTo(newSelectionAnchor, rawPhone)
        }
    }

}
