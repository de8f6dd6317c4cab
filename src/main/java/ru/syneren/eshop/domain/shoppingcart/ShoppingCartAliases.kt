package ru.syneren.eshop.domain.shoppingCart

// The presenters spell the package shoppingCart; the classes live in domain.shoppingcart.
typealias DiscountController = ru.syneren.eshop.domain.shoppingcart.CartTotalCalculator
typealias PostPlatformPayment = ru.syneren.eshop.domain.shoppingcart.OrderPaymentUseCase
