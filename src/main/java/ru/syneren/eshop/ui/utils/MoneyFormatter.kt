package ru.syneren.eshop.ui.utils

import ru.syneren.eshop.ui.utils.helpers.formatPrice

/** The price formatter's name of [formatPrice]: two decimals, thousands grouped with a space. */
object MoneyFormatter {
    fun format(price: Double): String = price.formatPrice()
}
