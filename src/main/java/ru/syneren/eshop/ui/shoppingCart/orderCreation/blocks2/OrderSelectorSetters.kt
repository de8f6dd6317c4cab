package ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2

import ru.syneren.eshop.ui.shoppingCart.orderCreation.views.OrderSelectorView

// The selector's properties under the setter names the address blocks call.

internal fun OrderSelectorView.setPlaceholder(value: String) {
    placeholder = value
}

internal fun OrderSelectorView.setText(value: CharSequence?) {
    text = value
}

internal fun OrderSelectorView.setError(value: Boolean) {
    error = value
}
