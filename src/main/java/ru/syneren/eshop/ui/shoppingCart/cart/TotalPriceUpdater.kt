/*
 * Writes the formatted total price into the start-order button's text, and does nothing when the
 * view binding is null.
 */
package ru.syneren.eshop.ui.shoppingCart.cart

import java.text.DecimalFormat
import ru.napsy.injir.R

internal class TotalPriceUpdater(
    private val fragment: ShoppingCartFragment
) : (Double) -> Unit {
    override fun invoke(totalPrice: Double) {
        // Keeps at most two fraction digits and drops trailing zeros, so 7.0 becomes 7 and 12.5
        // stays 12.5.
        val formattedTotalPrice = DecimalFormat("##.##").format(totalPrice)
        fragment.currentBinding?.startOrderButton?.text = fragment.stringsFormatter.formatString(R.string.shoppingCart_orderTotalPrice, formattedTotalPrice)
    }
}
