package ru.syneren.eshop.entity.shoppingCart

/**
 * A payment method of the payment screen's list: one of the cart's payment items.
 */
typealias PaymentMethod = CartItemBase

/**
 * The order form's default payment method that needs no action (a NoActionOption).
 */
typealias PaymentCartItem = NoActionOption
