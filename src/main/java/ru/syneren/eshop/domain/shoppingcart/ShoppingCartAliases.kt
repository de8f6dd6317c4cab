package ru.syneren.eshop.domain.shoppingCart

// The presenters spell the package shoppingCart; the class lives in domain.shoppingcart.
typealias DiscountController = ru.syneren.eshop.domain.shoppingcart.CartTotalCalculator
