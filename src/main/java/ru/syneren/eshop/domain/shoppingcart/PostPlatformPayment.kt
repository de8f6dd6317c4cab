package ru.syneren.eshop.domain.shoppingCart

/** The payment screen's name (package spelled shoppingCart) of [ru.syneren.eshop.domain.shoppingcart.OrderPaymentUseCase]. */
typealias PostPlatformPayment = ru.syneren.eshop.domain.shoppingcart.OrderPaymentUseCase
