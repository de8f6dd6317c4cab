/*
 * Creates a new ProductRemainsPresenter on every call, using the product and config from the
 * fragment's args, so those args must be readable when it runs.
 */
package ru.syneren.eshop.ui.board.remains

import ru.syneren.eshop.presentation.remains.ProductRemainsPresenter

internal class PresenterModelFactory(private val fragment: ProductRemainsFragment) : () -> ProductRemainsPresenter {

    override fun invoke(): ProductRemainsPresenter {
        return ProductRemainsPresenter(fragment.args.product, fragment.args.config)
    }
}
