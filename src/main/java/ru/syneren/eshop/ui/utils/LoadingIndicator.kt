/*
 * A vertical linear layout that inflates the loading indicator layout into itself and tints its
 * progress bar with the theme's accent colour. Background colour requests go to the inflated root
 * layout instead of to this view.
 */
package ru.syneren.eshop.ui.utils

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import org.jetbrains.anko.colorAttr
import ru.syneren.eshop.binding.LoadingIndicatorBinding
import ru.napsy.injir.R

class LoadingIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    var viewBinding: LoadingIndicatorBinding?

    init {
        val binding = LoadingIndicatorBinding.inflate(LayoutInflater.from(context), this, true)
        viewBinding = binding
        orientation = VERTICAL
        // MULTIPLY multiplies each pixel of the indeterminate drawable by the accent colour, so
        // white parts take on the accent.
        with(binding.progressBar) { indeterminateDrawable?.setColorFilter(this@LoadingIndicator.context.colorAttr(R.attr.colorAccent), PorterDuff.Mode.MULTIPLY) }
    }

    override fun setBackgroundColor(color: Int) {
        viewBinding?.rootLayout?.setBackgroundColor(color)
    }
}
