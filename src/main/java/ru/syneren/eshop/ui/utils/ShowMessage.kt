package ru.syneren.eshop.ui.utils

import android.content.Context

/** The order screens' name for sendMessage. */
fun Context.showMessage(message: String, type: MessageType, title: String = "") = sendMessage(message, type, title)
