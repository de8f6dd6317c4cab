package ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2

import java.text.DecimalFormat
import ru.syneren.eshop.PriceFormatter
import ru.syneren.eshop.entity.shoppingCart.validation.TotalPrice

// The discount's amounts under the names DiscountBlock shows them by.

/** The cart's price before the discount. */
internal val TotalPrice.total: Double get() = price

/** The discount, a percent of the cart's price. */
internal val TotalPrice.count: Double get() = discount

/** The price to pay, with the discount taken off. */
internal val TotalPrice.outcome: Double get() = outcomePrice

/**
 * A number shown as formatQuantity shows it, with no measure after it: up to three decimals with
 * trailing zeros dropped, e.g. 150.0 gives "150".
 */
internal fun PriceFormatter.formatQuantity(quantity: Double): String =
    DecimalFormat("#0.###").format(quantity)
