package ru.syneren.eshop.presentation.orderCreation

/**
 * Declares a view that shows a title, a message and a hint.
 */
interface MessageView {
    fun showTitle(title: String)
    fun showMessage(message: String)
    fun showHint(hint: String)
}
