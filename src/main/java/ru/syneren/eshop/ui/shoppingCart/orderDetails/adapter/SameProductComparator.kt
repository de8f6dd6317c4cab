package ru.syneren.eshop.ui.shoppingCart.orderDetails.adapter

import client.GeneratedOrderProduct

/**
 * Treats two order products as the same list item when their previews share an id.
 */
object SameProductComparator : (GeneratedOrderProduct, GeneratedOrderProduct) -> Boolean {
    override fun invoke(p1: GeneratedOrderProduct, p2: GeneratedOrderProduct): Boolean = p1.preview.id == p2.preview.id
}
