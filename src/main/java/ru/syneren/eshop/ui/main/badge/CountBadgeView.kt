/*
 * Builds a small round red badge with white, centred 12sp text, sized 16dp square and pinned 4dp
 * from the top and 10dp from the left of a FrameLayout parent. All styling happens once in the
 * constructor, so a caller only sets the text and adds the view.
 */
package ru.syneren.eshop.ui.main.badge

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.DrawableCompat
import org.jetbrains.anko.dip

class CountBadgeView(context: Context) : AppCompatTextView(context) {
    init {
        // The oval is wrapped and mutated before tinting, so the red tint goes onto this badge's
        // own drawable instance.
        DrawableCompat.wrap(ShapeDrawable(OvalShape()))
            .mutate()
            .also {
                DrawableCompat.setTint(it, Color.RED)
            }
            .also {
                background = it
            }

        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        textSize = 12f
        layoutParams = FrameLayout.LayoutParams(
            this.context.dip(16),
            this.context.dip(16)
        ).also {
            it.topMargin = this.context.dip(4)
            it.leftMargin = this.context.dip(10)
            it.gravity = Gravity.CENTER or Gravity.TOP
        }
    }
}
