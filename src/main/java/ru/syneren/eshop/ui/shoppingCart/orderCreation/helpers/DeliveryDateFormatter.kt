/*
 * Turns a ReceivingTime into order-form text. A Day for today or tomorrow becomes a bold relative
 * label plus the weekday, and any other Day becomes a full date. A CustomString gives back its own
 * value. Weekday and date text come from the shared textFormatter.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.helpers

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import org.jetbrains.anko.append
import ru.syneren.eshop.di.isToday
import ru.syneren.eshop.di.isTomorrow
import ru.syneren.eshop.entity.shoppingCart.receiving.CustomString
import ru.syneren.eshop.entity.shoppingCart.receiving.Day
import ru.syneren.eshop.entity.shoppingCart.receiving.ReceivingTime

class DeliveryDateFormatter {

    fun format(date: ReceivingTime) = formatDate(date)

    fun formatDate(date: ReceivingTime) =
        when(date) {
            is Day -> {
                val builder = SpannableStringBuilder()
                when {
                    // Today is tested before tomorrow. A Day two days ahead matches neither, so it
                    // gets only the unstyled date.
                    date.daySpan.isToday() -> {
                        builder.append("Сегодня, ", StyleSpan(Typeface.BOLD))
                        builder.append(" " + textFormatter.formatWeekday(date.daySpan))
                    }
                    date.daySpan.isTomorrow() -> {
                        builder.append("Завтра, ",  StyleSpan(Typeface.BOLD))
                        builder.append(" " + textFormatter.formatWeekday(date.daySpan))
                    }
                    else -> {
                        builder.append(textFormatter.formatDate(date.daySpan))
                    }
                }

                // Copies the builder into an immutable SpannedString; the cast gives both when
                // branches a common CharSequence type.
                SpannedString(builder) as CharSequence
            }
            is CustomString -> date.value
        }

}
