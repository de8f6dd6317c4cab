package ru.syneren.eshop.ui.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.jetbrains.anko.dip
import ru.napsy.injir.R

/**
 * The content of a message toast: the title (left out when empty) over the body, in white on the
 * colour of the type (red for an error, green for a success).
 */
class MessageView(context: Context, title: String, body: String, type: MessageType) : LinearLayout(context) {
    init {
        orientation = VERTICAL
        setPadding(dip(16), dip(8), dip(16), dip(8))
        setBackgroundColor(
            when (type) {
                MessageType.ERROR -> ContextCompat.getColor(context, R.color.shoppingCart_order_error)
                MessageType.SUCCESS -> Color.rgb(0x43, 0xA0, 0x47)
            }
        )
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
