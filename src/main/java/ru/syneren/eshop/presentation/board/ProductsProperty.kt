package ru.syneren.eshop.presentation.board

import client.GeneratedProductPreview

/**
 * Holds no state; every read and write goes to receiver.products.
 */
internal class ProductsProperty(val receiver: CartItemsView) {

    var value: List<GeneratedProductPreview>
        get() = receiver.products
        set(value) {
            receiver.products = value
        }

}
