package ru.syneren.eshop

/**
 * The price, quantity and measure texts, as the screens name PriceFormatter.
 */
typealias StringsFormatter = PriceFormatter
