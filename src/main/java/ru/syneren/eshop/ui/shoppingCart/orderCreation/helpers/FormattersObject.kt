package ru.syneren.eshop.ui.shoppingCart.orderCreation.helpers

/** The shared formatters of Formatters.kt, as the dialogs and the adapter name them. */
object Formatters {
    val textFormatter get() = ru.syneren.eshop.ui.shoppingCart.orderCreation.helpers.textFormatter
    val dateFormatter get() = ru.syneren.eshop.ui.shoppingCart.orderCreation.helpers.dateFormatter
}
