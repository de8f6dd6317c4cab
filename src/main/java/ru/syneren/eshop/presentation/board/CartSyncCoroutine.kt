package ru.syneren.eshop.presentation.board

import client.Product
import kotlinx.coroutines.q3.d

suspend fun cartSync(product: Product, presenter: ProductDetailsPresenter, originalVariantTitle: String, variantTitle: String?) {
        // Loading shows only when no cart count is known yet; finally always clears it.
        presenter.viewOf().setLoading(presenter.viewOf().getCartCount() == null)
        try {
            val cart = presenter.peekShoppingCartController().cartAsync().d()
            val variantProperty = product.details.properties.firstOrNull { it.title == originalVariantTitle }
            // With no matching property, a null variantTitle still counts as the same product.
            val sameProduct = variantProperty?.value == variantTitle

            // Unchanged variant value re-applies the loaded product, otherwise the matching variant is picked
            if (sameProduct) {
                presenter.applyProductDetailsStatic(presenter.peekProduct()!!, cart)
            } else {
                presenter.selectMatchingVariantStatic(cart)
            }
        } finally {
            presenter.viewOf().setLoading(false)
        }
}
