package ru.syneren.eshop.presentation.platform

import ru.syneren.eshop.entity.shoppingCart.CartUpdate

internal suspend fun PaymentMethodPresenter.itemsEnded(cartUpdate: CartUpdate) {
    // Reapplies the discount to the updated cart items using the order's receiving way.
    configController.applyDiscount(cartUpdate.items.shopProducts, orderFields.receivingWay)
}
