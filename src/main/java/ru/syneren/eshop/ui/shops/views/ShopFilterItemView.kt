package ru.syneren.eshop.ui.shops.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat
import org.jetbrains.anko.dip
import ru.napsy.injir.R

/**
 * A filter chip of the shops map (FilterAdapter): its filter's name on a rounded background, filled
 * with the accent colour while the filter is selected.
 */
class ShopFilterItemView(context: Context) : AppCompatCheckedTextView(context) {

    private val chip = GradientDrawable().apply { cornerRadius = context.dip(18).toFloat() }

    init {
        gravity = Gravity.CENTER
        setPadding(context.dip(12), 0, context.dip(12), 0)
        background = chip
        showChecked()
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        showChecked()
    }

    private fun showChecked() {
        // Called once from the superclass constructor, before chip exists.
        @Suppress("SENSELESS_COMPARISON")
        if (chip == null) return
        val accent = ContextCompat.getColor(context, R.color.accentColor)
        chip.setColor(if (isChecked) accent else Color.WHITE)
        chip.setStroke(context.dip(1), accent)
        setTextColor(if (isChecked) Color.WHITE else accent)
    }
}
