/*
 * Shows a long toast near the top of the screen, 16dp down, whose content is a MessageView built
 * from the title, body and type; the title defaults to empty.
 */
package ru.syneren.eshop.ui.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import org.jetbrains.anko.dip

fun Context.sendMessage(body: String, type: MessageType, title: String = "") {
    Toast(this).apply {
        view = MessageView(this@sendMessage, title = title, body = body, type = type)
        duration = Toast.LENGTH_LONG
        setGravity(Gravity.TOP, 0, dip(16))
        show()
    }
}
