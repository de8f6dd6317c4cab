package ru.syneren.eshop.ui.shoppingCart.orderCreation.views

import client.UpdateRequiredAlert
import ru.syneren.eshop.StringsFormatter

// The ended-items sheet's handlers' names for what the sheet offers them.

/** Hands an update-required alert to the sheet's errorHandler, which shows it. */
internal fun ((UpdateRequiredAlert) -> Unit).handleAlert(alert: UpdateRequiredAlert) = invoke(alert)

/** Hands a retry action to the sheet's uiDispatcher, which shows the retry view that runs it. */
internal fun ((() -> Unit) -> Unit).setOnRetry(onRetry: () -> Unit) = invoke(onRetry)

/** The sheet's total: the amount in the money template, as the item rows show their prices. */
internal fun StringsFormatter.format(price: Double): String = formatPrice(price)
