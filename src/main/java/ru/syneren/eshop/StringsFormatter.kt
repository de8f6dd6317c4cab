package ru.syneren.eshop

/** The screens name the price and quantity formatter (bound by PriceFormatterFactory) so. */
typealias StringsFormatter = PriceFormatter
