package ru.syneren.eshop.ui.shoppingCart.orderCreation.helpers

import com.google.android.material.textfield.TextInputLayout

// A blank message shows the error state without any error text.
fun TextInputLayout.setErrorShowed(isErrorShowed: Boolean) {
    // Null removes the error state entirely.
    error = if (isErrorShowed) " " else null
}
