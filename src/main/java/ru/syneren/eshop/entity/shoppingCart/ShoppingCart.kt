/*
 * Keeps the cart as an immutable list of product lines with quantities and computes totals and
 * discounts from it. Lines are matched by preview id; addOrReplaceItem and removeItem return new
 * carts, and getOrCreateItem and toFullItem give a quantity-0 line for absent products.
 */
package ru.syneren.eshop.entity.shoppingCart

import client.GeneratedProductPreview
import client.GeneratedProductPreviewSerializer
import client.Product
import kotlinx.serialization.Serializable

@Serializable
data class ShoppingCart(
    val items: List<Item>
) {

    @Serializable
    data class Item(
        @Serializable(with = GeneratedProductPreviewSerializer::class)
        val productPreview: GeneratedProductPreview,
        val quantity: Int
    ) {

        /** The product of the line, as the cart screen names it. */
        val product get() = productPreview

        /**
         * A line with quantity 0 or less counts as not in the cart; isSelectionEnabled uses this
         * same test.
         */
        fun hasQuantity(): Boolean {
            return quantity > 0
        }

        /**
         * Uses the old price, so the result is null when the preview has none; an old price of
         * 100.0 and quantity 3 give 300.0.
         */
        fun getTotalPriceOrNull(): Double? {
            return productPreview.oldPrice?.times(quantity)
        }

        fun getTotalPrice(): Double {
            return productPreview.price * quantity
        }

        fun withQuantity(quantity: Int): Item = this.copy(quantity = quantity)

        /** The board's name: the line is in the cart. */
        val isSelectionEnabled get() = hasQuantity()
    }

    data class FullItem(val item: Item, val product: Product) {
        fun getProductId(): String = product.preview.id
        fun getQuantity(): Int = item.quantity
    }

    /**
     * The discount is a percentage of the whole cart total: a 200.0 total with discount 15 gives
     * 30.0.
     */
    fun discountAmount(discount: Double): Double = getTotalPrice() * (discount / 100)

    fun containsProduct(productId: String): Boolean {
        return findItem(productId) != null
    }

    fun toFullItem(product: Product): FullItem {
        return FullItem(this.getOrCreateItem(product.preview), product)
    }

    /** The board's name for [getOrCreateItem]. */
    fun itemFor(productPreview: GeneratedProductPreview): Item = getOrCreateItem(productPreview)

    /**
     * The created line is not stored in the cart; it must go through addOrReplaceItem to be kept.
     */
    fun getOrCreateItem(productPreview: GeneratedProductPreview): Item {
        return findItem(productPreview.id) ?: Item(productPreview, 0)
    }

    fun findItem(productId: String): Item? {
        return items.find { it.productPreview.id == productId }
    }

    /** The product's line with the product itself, of quantity 0 when the cart has none. */
    fun findItem(product: client.Product): FullItem? = toFullItem(product)

    fun getQuantity(productId: String): Int? {
        return findItem(productId)?.quantity
    }

    fun getTotalPrice(): Double = items.fold(0.0) { acc, item -> acc + item.getTotalPrice() }

    /**
     * An existing line keeps its position and every line with that id is replaced, otherwise the
     * line is appended; a quantity-0 line stays until removeItem drops it.
     */
    fun addOrReplaceItem(item: Item): ShoppingCart {
        val newList = if (containsProduct(item.productPreview.id)) {
            items.map {
                if (it.productPreview.id == item.productPreview.id) {
                    item
                } else {
                    it
                }
            }
        } else {
            items + item
        }
        return ShoppingCart(newList)
    }

    fun removeItem(productId: String): ShoppingCart {
        return ShoppingCart(items.filter { it.productPreview.id != productId })
    }

}
