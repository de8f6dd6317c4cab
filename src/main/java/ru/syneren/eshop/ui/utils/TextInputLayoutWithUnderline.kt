/*
 * A text input layout that draws its own underline at the bottom and switches it to an error
 * colour while an error is set. It keeps the caller's padding as a base and adds the underline
 * height below it in applyPadding. Unlike EditTextWithError, it leaves no gap between content and
 * underline, and it halves the configured height when that height is 2px or more. Setting error
 * text through the inherited setError(CharSequence) also switches the underline, with any non-null
 * text counting as an error.
 */
package ru.syneren.eshop.ui.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import org.jetbrains.anko.dip
import ru.napsy.injir.R

open class TextInputLayoutWithUnderline
@JvmOverloads constructor(context: Context, attrs: AttributeSet?) : TextInputLayout(context, attrs) {

    private val underlinePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val underlineHeight: Int
    private val underlineMargin: Int
    private val underlineColor: Int
    private val errorUnderlineColor: Int
    private val noUnderline: Boolean
    private var basePaddingLeft: Int = 0
    private var basePaddingTop: Int = 0
    private var basePaddingRight: Int = 0
    private var basePaddingBottom: Int = 0
    private var bottomOffset: Int = 0

    private var hasError = false

    init {
        // With a zero margin, bottomOffset is just underlineHeight, or 0 when noUnderline is set.
        underlineMargin = dip(0)
        background = null

        var colorAttrs = context.theme.obtainStyledAttributes(attrs, ru.syneren.eshop.StyleableAttributes.underline, 0, 0)
        try {
            // The halving uses integer division: 3px becomes 1, 2px becomes 1, and 1px or 0px
            // stays as it is.
            var weight = colorAttrs.getDimensionPixelSize(3, 1)
            if (weight >= 2)
                weight /= 2
            underlineHeight = weight
            underlineColor = colorAttrs.getColor(1, ContextCompat.getColor(context, R.color.dividerColor))
            errorUnderlineColor = colorAttrs.getColor(2, ContextCompat.getColor(context, R.color.shoppingCart_order_error))
            noUnderline = colorAttrs.getBoolean(0, false)
        } finally {
            colorAttrs.recycle()
        }

        // The general padding attribute is the fallback for each side that has no padding of its
        // own.
        colorAttrs = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.padding, android.R.attr.paddingLeft, android.R.attr.paddingTop, android.R.attr.paddingRight, android.R.attr.paddingBottom))
        try {
            val padding = colorAttrs.getDimensionPixelSize(0, 0)
            basePaddingLeft = colorAttrs.getDimensionPixelSize(1, padding)
            basePaddingTop = colorAttrs.getDimensionPixelSize(2, padding)
            basePaddingRight = colorAttrs.getDimensionPixelSize(3, padding)
            basePaddingBottom = colorAttrs.getDimensionPixelSize(4, padding)
        } finally {
            colorAttrs.recycle()
        }
        recalculatePadding()
    }

    private fun applyPadding() {
        // This calls super directly so that the overridden setPadding does not store the
        // offset-inclusive bottom as the new base.
        super.setPadding(basePaddingLeft, basePaddingTop, basePaddingRight, basePaddingBottom + bottomOffset)
    }

    private fun recalculatePadding() {
        bottomOffset = if (noUnderline) underlineMargin
        else underlineMargin + underlineHeight
        applyPadding()
    }

    override fun onDraw(canvas: Canvas) {
        val left = (scrollX + paddingLeft).toFloat()
        val right = (scrollX + width - paddingRight).toFloat()
        // With a margin of 0, y is height minus paddingBottom. Example: height 60, base 0 and a
        // 1px underline give paddingBottom 1, y 59 and a rectangle from 59 to 60.
        val y = (scrollY + height - paddingBottom + underlineMargin).toFloat()

        underlinePaint.alpha = 255
        if (!noUnderline) {
            if (hasError) {
                underlinePaint.color = errorUnderlineColor
                canvas.drawRect(left, y, right, y + underlineHeight, underlinePaint)
            } else {
                underlinePaint.color = underlineColor
                canvas.drawRect(left, y, right, y + underlineHeight, underlinePaint)
            }
        }

        super.onDraw(canvas)
    }

    // Only the underline reflects the error here; no text colours change, so a redraw is enough.
    fun setError(hasError: Boolean) {
        this.hasError = hasError
        postInvalidate()
    }

    // Only null clears the error, so an empty string still turns the underline to the error
    // colour.
    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)
        setError(errorText != null)
    }

    // Padding set from outside becomes the new base, so the underline offset keeps being added
    // below it.
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        basePaddingLeft = left
        basePaddingTop = top
        basePaddingRight = right
        basePaddingBottom = bottom
        applyPadding()
    }
}
