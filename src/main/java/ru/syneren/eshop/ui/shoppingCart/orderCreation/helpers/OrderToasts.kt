package ru.syneren.eshop.ui.shoppingCart.orderCreation.helpers

import android.content.Context

/** The order screens' names for the order toasts. */
fun showOrderErrorToast(context: Context) = context.orderErrorToast()

fun showOrderSuccessToast(context: Context) = context.orderSuccessToast()
