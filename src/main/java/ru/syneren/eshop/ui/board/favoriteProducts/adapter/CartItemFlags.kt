package ru.syneren.eshop.ui.board.favoriteProducts.adapter

import ru.syneren.eshop.entity.shoppingCart.ShoppingCart

/** The favourite's product, as the favourites' adapters name it. */
val ShoppingCart.Item.product get() = productPreview

/** Whether the favourite is in the cart (a quantity above zero). */
val ShoppingCart.Item.isInCart get() = hasQuantity()
