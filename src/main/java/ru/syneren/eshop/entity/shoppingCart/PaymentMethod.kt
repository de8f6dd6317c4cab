package ru.syneren.eshop.entity.shoppingCart

/** A payment method as the payment screen lists it: one of the [CartItemBase] options. */
typealias PaymentMethod = CartItemBase

/** The order screen's name of the default method that needs no payment action. */
typealias PaymentCartItem = NoActionOption
