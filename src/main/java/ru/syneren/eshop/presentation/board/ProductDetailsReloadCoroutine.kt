/*
 * Refetches the product by id and origin, reads the first cart value, applies both to the
 * presenter, stores the product and sends its variants.
 */
package ru.syneren.eshop.presentation.board

import kotlinx.coroutines.flow.first
import ru.syneren.eshop.presentation.setLoading

suspend fun reloadProductDetails(presenter: ProductDetailsPresenter) {
    presenter.viewOf().setLoading(presenter.viewOf().product2 == null)
    try {
        val product = presenter.peekGetFullProduct()(presenter.peekProductId(), presenter.peekOrigin())
        val cart = presenter.peekShoppingCartController().cartAsync().first()
        presenter.applyProductDetailsStatic(product, cart)
        presenter.setProduct(product)
        // An empty variant list skips setVariants, leaving whatever variants the view already
        // holds.
        if (product.details.variants.isNotEmpty()) {
            presenter.viewOf().setVariants(presenter.peekVariants(product.details))
        }
    } finally {
        presenter.viewOf().setLoading(false)
    }
}
