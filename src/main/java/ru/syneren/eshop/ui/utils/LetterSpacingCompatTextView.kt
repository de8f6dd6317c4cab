/*
 * A text view that reads a letter spacing attribute and, on API 21 and above, passes the spacing
 * and the text straight to the platform. Below API 21 it stores the unspaced text and the spacing
 * itself. Whenever either changes, it rebuilds a spannable with scaled non-breaking spaces between
 * the characters. On those versions getText and getLetterSpacing return the stored values, so
 * callers see the text without the inserted spaces.
 */
package ru.syneren.eshop.ui.utils

import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ScaleXSpan
import android.util.AttributeSet
import android.widget.TextView

class LetterSpacingCompatTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : TextView(context, attrs, defStyleAttr) {

    private var spacing: Float = 0f
    private var rawText: CharSequence? = null

    init {
        val colorAttrs = context.theme.obtainStyledAttributes(attrs, ru.syneren.eshop.StyleableAttributes.LetterSpacingCompatTextView, 0, 0)
        try {
            // This assignment goes through the overridden setLetterSpacing. If no text is stored
            // yet, applySpacedText returns early and the spacing takes effect on the next setText.
            letterSpacing = colorAttrs.getFloat(0, 0f)
        } finally {
            colorAttrs.recycle()
        }
    }

    // Emulates letter spacing below API 21 by putting scaled non-breaking spaces between the characters
    private fun applySpacedText() {
        val text = rawText ?: return
        val stringBuilder = StringBuilder()
        var i = 0
        val size = text.length
        while (i < size) {
            stringBuilder.append(text[i].toString())
            if (i + 1 < text.length)
                stringBuilder.append("\u00A0")
            i++
        }
        val finalText = SpannableString(stringBuilder.toString())
        // Empty or single-character text has no inserted spaces, so no spans are set.
        if (stringBuilder.toString().length > 1) {
            i = 1
            while (i < stringBuilder.toString().length) {
                finalText.setSpan(ScaleXSpan(spacing * 4), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                i += 2
            }
        }
        // Calling super keeps the spaced text out of rawText, which must stay unspaced for the
        // next rebuild.
        super.setText(finalText, TextView.BufferType.SPANNABLE)
    }

    override fun getLetterSpacing(): Float {
        return if (Build.VERSION.SDK_INT >= 21) super.getLetterSpacing() else spacing
    }

    override fun getText(): CharSequence? {
        return if (Build.VERSION.SDK_INT >= 21) super.getText() else rawText
    }

    override fun setLetterSpacing(letterSpacing: Float) {
        if (Build.VERSION.SDK_INT >= 21) {
            super.setLetterSpacing(letterSpacing)
        } else {
            spacing = letterSpacing
            applySpacedText()
        }
    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        if (Build.VERSION.SDK_INT >= 21) {
            super.setText(text, type)
        } else {
            rawText = text
            applySpacedText()
        }
    }

    companion object
}
