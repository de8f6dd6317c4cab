/*
 * Turns prices and quantities into display strings through StringsProvider, combining
 * MoneyFormatter output with localized templates and unit names.
 */
package ru.syneren.eshop

import java.text.DecimalFormat
import ru.syneren.eshop.ui.utils.MoneyFormatter
import ru.napsy.injir.R

class PriceFormatter(private val stringsProvider: StringsProvider) {

    fun formatPrice(price: Double) = stringsProvider.formatText(
        R.string.main_money,
        MoneyFormatter.format(price)
    )

    fun formatNegativePrice(price: Double) = "-${formatPrice(price)}"

    fun formatPriceByUnit(price: Double, stepQuantity: Double, measureKey: String): String {
        val currencySign = stringsProvider.getLocalizedText(measureKey)
        // Drops a trailing .0, so 1.0 shows as 1 while 0.5 stays 0.5.
        val unitSign = stepQuantity.toString().removeSuffix(".0")

        return stringsProvider.formatText(
            R.string.board_priceByUnit,
            MoneyFormatter.format(price),
            unitSign,
            currencySign
        )
    }

    fun formatMeasure(measureKey: String, stepQuantity: Int, quantity: Double): String {
        val measureValue = stepQuantity * quantity
        val localizedName = stringsProvider.getLocalizedText(measureKey, quantity)
        // Whole results print without decimals, e.g. step 2 times 1.5 gives 3.0, shown as 3, while
        // 1 times 0.25 stays 0.25.
        val formattedValue = if (measureValue % 1.0 == 0.0)
            measureValue.toInt().toString()
        else
            measureValue.toString()

        return "$formattedValue $localizedName"
    }

    fun formatQuantity(quantity: Double, measureKey: String): String {
        // Shows up to three decimals with trailing zeros dropped, e.g. 2.5 stays 2.5 and 1.23456
        // becomes 1.235; the separator follows the default locale.
        val value = DecimalFormat("#0.###").format(quantity)
        return value + " " + stringsProvider.getLocalizedText(measureKey, quantity)
    }
}
