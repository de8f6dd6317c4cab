/*
 * Shows order error and success messages through showMessage. Titles and bodies are read from
 * string resources via a StringsProvider taken from the Kodein container. Error messages are
 * fixed, while success messages take an optional body and title.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.helpers

import android.content.Context
import org.kodein.di.generic.instance
import ru.syneren.eshop.StringsProvider
import ru.syneren.eshop.kodein
import ru.syneren.eshop.ui.utils.MessageType
import ru.syneren.eshop.ui.utils.showMessage
import ru.napsy.injir.R

private val stringsProvider: StringsProvider by kodein.instance()

fun Context.orderErrorToast() {
    showMessage(
        message = stringsProvider.getText(R.string.shoppingCart_sendOrderError),
        type = MessageType.ERROR,
        title = stringsProvider.getText(R.string.error_title)
    )
}

/**
 * The defaults are read from resources on each call that omits them.
 */
fun Context.orderSuccessToast(
    body: String = stringsProvider.getText(R.string.shoppingCart_orderSuccessMessageBody),
    title: String = stringsProvider.getText(R.string.shoppingCart_orderSuccessMessageTitle)
) {
    showMessage(
        message = body,
        type = MessageType.SUCCESS,
        title = title
    )
}
