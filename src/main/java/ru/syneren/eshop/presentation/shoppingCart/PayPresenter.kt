package ru.syneren.eshop.presentation.shoppingCart

import ru.syneren.eshop.presentation.platform.CheckoutPresenter

/**
 * The presenter of the bank's payment page (PayFragment): CheckoutPresenter, which holds the page
 * url, the success and fail urls and the two outcomes.
 */
typealias PayPresenter = CheckoutPresenter
