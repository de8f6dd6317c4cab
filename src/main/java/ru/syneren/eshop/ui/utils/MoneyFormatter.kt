package ru.syneren.eshop.ui.utils

import ru.syneren.eshop.ui.utils.helpers.formatPrice

/**
 * The amount text PriceFormatter puts into its money templates (see Double.formatPrice).
 */
object MoneyFormatter {
    fun format(price: Double): String = price.formatPrice()
}
