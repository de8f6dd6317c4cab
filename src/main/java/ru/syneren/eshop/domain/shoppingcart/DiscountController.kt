package ru.syneren.eshop.domain.shoppingcart

/** The order screens' name of the discount service bound as [CartTotalCalculator]. */
typealias DiscountController = CartTotalCalculator
