// Stand-in for the few helpers of anko-commons that the app calls; anko is not served by any registry
// here. Each hands on to the Android framework.
package org.jetbrains.anko

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.widget.TextView

fun Context.dip(value: Int): Int = dip(value.toFloat())

fun Context.dip(value: Float): Int = (value * resources.displayMetrics.density).toInt()

fun View.dip(value: Int): Int = context.dip(value)

fun Context.dimen(resource: Int): Int = resources.getDimensionPixelSize(resource)

/**
 * Anko throws IllegalArgumentException for an unresolved or non-colour attribute; this returns the
 * raw data, or a referenced colour resource through getColor.
 */
fun Context.colorAttr(attribute: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attribute, value, true)
    return if (value.resourceId != 0) resources.getColor(value.resourceId, theme) else value.data
}

var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)

fun Int.withAlpha(alpha: Int): Int = (this and 0xFFFFFF) or (alpha shl 24)

val Int.opaque: Int
    get() = this or 0xFF000000.toInt()

fun SpannableStringBuilder.append(text: CharSequence, vararg spans: Any): SpannableStringBuilder {
    val start = length
    append(text)
    spans.forEach { setSpan(it, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    return this
}

/**
 * This always adds FLAG_ACTIVITY_NEW_TASK; anko does so only when its newTask argument is true.
 */
fun Context.browse(url: String): Boolean = try {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    true
} catch (e: ActivityNotFoundException) {
    false
}
