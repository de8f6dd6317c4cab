/*
 * Immutable list of recommended product previews; each update returns a new instance.
 */
package ru.syneren.eshop.route.recommendation

import client.GeneratedProductPreview

data class Recommendations(
    val items: List<GeneratedProductPreview>,
) {
    /**
     * Moves the preview to the front and keeps at most nine others, so twelve distinct items
     * become ten.
     */
    fun prependPreview(productPreview: GeneratedProductPreview): Recommendations {
        return Recommendations(
            listOf(productPreview) +
                items.filter { it.id != productPreview.id }.take(9)
        )
    }


    fun withoutProduct(productId: String): Recommendations {
        return Recommendations(
            items.filter { it.id != productId }
        )
    }
}
