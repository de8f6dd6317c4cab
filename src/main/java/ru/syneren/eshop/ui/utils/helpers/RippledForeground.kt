package ru.syneren.eshop.ui.utils.helpers

import android.graphics.drawable.RippleDrawable
import android.view.View

/**
 * Gives the view the theme's borderless ripple as its foreground, spreading radius pixels from the
 * touch point.
 */
fun View.rippledForeground(radius: Int) {
    val attributes = context.obtainStyledAttributes(intArrayOf(android.R.attr.selectableItemBackgroundBorderless))
    val ripple = attributes.getDrawable(0)
    attributes.recycle()
    (ripple as? RippleDrawable)?.radius = radius
    foreground = ripple
}
