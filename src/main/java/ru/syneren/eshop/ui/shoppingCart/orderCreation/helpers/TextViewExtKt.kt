/*
 * Sets the text color from a resource as a ColorStateList, so state-dependent colors are kept.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.helpers

import android.widget.TextView
import androidx.core.content.ContextCompat

fun TextView.setTextColorResource(colorRes: Int) {
    setTextColor(ContextCompat.getColorStateList(context, colorRes))
}
