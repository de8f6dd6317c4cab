/*
 * Suspend callback that, given a shopping cart, reapplies the presenter's product details using
 * the product the view currently holds.
 */
package ru.syneren.eshop.presentation.board

import ru.syneren.eshop.entity.shoppingCart.ShoppingCart

internal class ProductCartCoroutine(
    private val presenter: ProductDetailsPresenter
) : suspend (ShoppingCart) -> Unit {

    override suspend fun invoke(cart: ShoppingCart) {
        val product = presenter.view.product2
        // Until the view holds a product, a cart update does nothing.
        if (product != null) {
            presenter.applyProductDetails(product, cart)
        }
    }
}
