package ru.syneren.eshop.presentation.board

import client.Product
import kotlinx.coroutines.flow.first
import ru.syneren.eshop.presentation.setLoading

suspend fun cartSync(product: Product, presenter: ProductDetailsPresenter, originalVariantTitle: String, variantTitle: String?) {
        // Loading shows only when no product is shown yet; finally always clears it.
        presenter.viewOf().setLoading(presenter.viewOf().product2 == null)
        try {
            val cart = presenter.peekShoppingCartController().cartAsync().first()
            val variantProperty = product.details.selectableProperties.firstOrNull { it.title == originalVariantTitle }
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
