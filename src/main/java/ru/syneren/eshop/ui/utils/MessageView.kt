package ru.syneren.eshop.ui.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.jetbrains.anko.dip
import ru.napsy.injir.R

/** The kind of a message toast: it sets the toast's colour. */
enum class MessageType { SUCCESS, ERROR }

/**
 * The content of a message toast (sendMessage): a bold title over the body, on the accent colour
 * for a success and the order-error colour for an error. An empty title is not shown.
 */
@SuppressLint("ViewConstructor")
class MessageView(context: Context, title: String, body: String, type: MessageType) : LinearLayout(context) {
    init {
        orientation = VERTICAL
        val padding = dip(16)
        setPadding(padding, padding, padding, padding)
        setBackgroundColor(ContextCompat.getColor(context, when (type) {
            MessageType.SUCCESS -> R.color.accentColor
            MessageType.ERROR -> R.color.shoppingCart_order_error
        }))
        if (title.isNotEmpty()) {
            addView(TextView(context).apply {
                text = title
                setTextColor(Color.WHITE)
                setTypeface(typeface, Typeface.BOLD)
            })
        }
        addView(TextView(context).apply {
            text = body
            setTextColor(Color.WHITE)
        })
    }
}
