package ru.syneren.eshop.ui.utils.helpers

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Formats a price with two decimals and spaces between thousands, e.g. 1234.5 gives "1 234.50" and
 * 1234.0 gives "1 234".
 */
fun Double.formatPrice(): String {
    val decimalFormat = DecimalFormat()

    decimalFormat.maximumFractionDigits = 2
    decimalFormat.minimumFractionDigits = 2
    decimalFormat.groupingSize = 3
    decimalFormat.isGroupingUsed = true

    // US symbols fix the decimal point as '.', so the ".00" replacement below matches in every
    // device locale.
    val dfs = DecimalFormatSymbols(Locale.US)
    dfs.groupingSeparator = ' '
    decimalFormat.decimalFormatSymbols = dfs
    decimalFormat.isDecimalSeparatorAlwaysShown = true

    // Whole amounts are shown without a fractional part
    return decimalFormat
        .format(this)
        .replace(".00", "")
}
