package ru.syneren.eshop.domain.shoppingcart

import kotlinx.coroutines.flow.first
import ru.syneren.eshop.entity.shoppingCart.CartUpdate
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart

/**
 * Reads an order answer that prices or stock changed against the current cart: the cart lines
 * whose product the shop now sells at another price, or has fewer of than the line asks for.
 */
class ShoppingCartChecker(private val shoppingCartController: ShoppingCartController) {

    suspend fun findChangedItems(update: CartUpdate): List<ShoppingCart.Item> {
        val cart = shoppingCartController.cartFlow.first()
        return update.items.shopProducts.filter { product ->
            val priceChanged = product.shopPrice != null && product.shopPrice != product.userPrice
            val stockShort = product.availableQuantity != null && product.availableQuantity < product.userQuantity
            priceChanged || stockShort
        }.mapNotNull { cart.findItem(it.productPreview.id) }
    }
}
