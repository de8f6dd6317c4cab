/*
 * An edit text that draws its own underline below the text and switches its text, hint and
 * underline colours when it is flagged with an error. Construction reads colours and padding from
 * XML attributes, removes the background and reserves extra bottom padding so the underline fits
 * under the content. Padding set by a caller is stored as base padding, and applyPadding always
 * adds the underline space on top of it. setError swaps the colours and requests a redraw, and
 * onDraw paints the underline before the text.
 */
package ru.syneren.eshop.ui.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import org.jetbrains.anko.dip
import ru.napsy.injir.R

open class EditTextWithError @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    private val underlinePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val defaultTextColor: Int
    private val defaultHintColor: Int
    private val underlineHeight: Int
    private val underlineMargin: Int
    private val underlineColor: Int
    private val errorUnderlineColor: Int
    private val noUnderline: Boolean
    private val errorTextColor: Int
    private val errorHintColor: Int
    /**
     * The base padding fields hold the padding the caller asked for, without the underline space.
     */
    private var basePaddingLeft: Int = 0
    private var basePaddingTop: Int = 0
    private var basePaddingRight: Int = 0
    private var basePaddingBottom: Int = 0
    /**
     * Extra pixels added below basePaddingBottom: underlineMargin, plus underlineHeight unless
     * noUnderline is set. For example, 4dp at density 2 is 8px, and with a 1px underline the
     * offset is 9px.
     */
    private var bottomOffset: Int = 0

    private var hasError = false

    init {
        underlineMargin = dip(4)
        // Clearing the background keeps the platform's default background from showing next to the
        // drawn underline.
        background = null

        // Indices 0 and 1 follow the order of the attribute array: text colour, then hint colour.
        var colorAttrs = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.textColor, android.R.attr.textColorHint))
        try {
            defaultTextColor = colorAttrs.getColor(0, Color.BLACK)
            defaultHintColor = colorAttrs.getColor(1, ContextCompat.getColor(context, R.color.shoppingCartOrderPlaceholder))
        } finally {
            colorAttrs.recycle()
        }

        // In this array the code reads index 0 as noUnderline, 1 as the underline colour, 2 as the
        // error colour and 3 as the height, which defaults to 1px.
        colorAttrs = context.theme.obtainStyledAttributes(attrs, ru.syneren.eshop.StyleableAttributes.underline, 0, 0)
        try {
            underlineHeight = colorAttrs.getDimensionPixelSize(3, 1)
            underlineColor = colorAttrs.getColor(1, ContextCompat.getColor(context, R.color.dividerColor))
            errorUnderlineColor = colorAttrs.getColor(2, ContextCompat.getColor(context, R.color.shoppingCart_order_error))
            noUnderline = colorAttrs.getBoolean(0, false)
        } finally {
            colorAttrs.recycle()
        }

        colorAttrs = context.theme.obtainStyledAttributes(attrs, ru.syneren.eshop.StyleableAttributes.editText, 0, 0)
        try {
            // The error colours fall back to the normal colours, so when these attributes are
            // absent an error changes only the underline.
            errorTextColor = colorAttrs.getColor(1, defaultTextColor)
            errorHintColor = colorAttrs.getColor(0, defaultHintColor)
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
        // This must run after underlineHeight and noUnderline have been read, because bottomOffset
        // is derived from them.
        recalculatePadding()
    }

    private fun applyPadding() {
        // This calls super directly; going through the overridden setPadding would store the
        // offset-inclusive bottom as the base and grow the padding on every call.
        super.setPadding(basePaddingLeft, basePaddingTop, basePaddingRight, basePaddingBottom + bottomOffset)
    }

    private fun recalculatePadding() {
        bottomOffset = if (noUnderline) underlineMargin
        else underlineMargin + underlineHeight
        applyPadding()
    }

    private fun updateColors() {
        val textColor = if (hasError) errorTextColor else defaultTextColor
        val hintColor = if (hasError) errorHintColor else defaultHintColor
        setTextColor(textColor)
        setHintTextColor(hintColor)
    }

    override fun onDraw(canvas: Canvas) {
        val left = (scrollX + paddingLeft).toFloat()
        val right = (scrollX + width - paddingRight).toFloat()
        // paddingBottom already includes the offset, so y works out to height minus base bottom
        // padding minus underlineHeight. Example: height 100, base 10, margin 8, height 2 gives
        // paddingBottom 20, y 88 and a rectangle from 88 to 90, while the content ends at 80.
        // Scroll offsets are added because the canvas is translated by the scroll.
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

        // The underline is drawn first, so the text is painted over it.
        super.onDraw(canvas)
    }

    /**
     * This takes a Boolean, so it is an overload and does not replace TextView's
     * setError(CharSequence).
     */
    fun setError(hasError: Boolean) {
        this.hasError = hasError
        updateColors()
        postInvalidate()
    }

    /**
     * Padding set from outside becomes the new base, so the underline offset keeps being added
     * below it.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        basePaddingLeft = left
        basePaddingTop = top
        basePaddingRight = right
        basePaddingBottom = bottom
        applyPadding()
    }
}
