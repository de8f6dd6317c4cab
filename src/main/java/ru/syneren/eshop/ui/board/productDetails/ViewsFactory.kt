/*
 * Creates the screen's presenter from the fragment's arguments: the product id, the preview,
 * whether the screen was opened from the shopping cart, and the config, in that order.
 */
package ru.syneren.eshop.ui.board.productDetails

import ru.syneren.eshop.presentation.board.ProductDetailsPresenter

class ViewsFactory(
    private val fragment: ProductDetailsFragment
) : () -> ProductDetailsPresenter {

    override fun invoke(): ProductDetailsPresenter {
        return ProductDetailsPresenter(
            fragment.args.productId,
            fragment.args.preview,
            fragment.args.isFromShoppingCart,
            fragment.args.config
        )
    }
}
