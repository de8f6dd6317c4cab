package ru.syneren.eshop.presentation.board

import kotlinx.coroutines.q3.d

suspend fun reloadProductDetails(presenter: ProductDetailsPresenter) {
    presenter.viewOf().setLoading(presenter.viewOf().getCartCount() == null)
    try {
        val product = presenter.peekGetFullProduct().load(presenter.peekProductId(), presenter.peekOrigin())
        val cart = presenter.peekShoppingCartController().cartAsync().d()
        // If applying throws, setProduct is skipped and the previously stored product stays.
        presenter.applyProductDetailsStatic(product, cart)
        presenter.setProduct(product)
        // With no variants, the view's variants are left unchanged.
        if (product.details.variants.isNotEmpty()) {
            presenter.viewOf().setVariants(presenter.peekVariants(product.details))
        }
    } finally {
        presenter.viewOf().setLoading(false)
    }
}
