/*
 * Styles a checked text view as a two-state toggle whose background and text colour follow the
 * checked state. When checked, it shows a RoundedBorderDrawable built from the theme's colorAccent
 * with white text. When unchecked, it shows one built from opaque white with black text.
 */
package ru.syneren.eshop.ui.shops.selector

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import ru.syneren.eshop.ui.shops.map.RoundedBorderDrawable
import ru.napsy.injir.R
import org.jetbrains.anko.colorAttr
import org.jetbrains.anko.dip
import org.jetbrains.anko.opaque

class CityToggleView(context: Context) : androidx.appcompat.widget.AppCompatCheckedTextView(context) {
    init {
        // StateListDrawable uses the first entry whose state set matches. The negated
        // state_checked entry matches only unchecked views, so each state resolves to exactly one
        // drawable.
        background = StateListDrawable().apply {
            addState(
                    intArrayOf(android.R.attr.state_checked),
                    RoundedBorderDrawable(
                            context.colorAttr(R.attr.colorAccent),
                            0,
                            0f
                    )
            )
            addState(
                    intArrayOf(-android.R.attr.state_checked),
                    RoundedBorderDrawable(
                            0xFFFFFF.opaque,
                            0,
                            0f
                    )
            )
        }

        // Colours pair with the state sets by position: white for checked, black for unchecked.
        setTextColor(
                ColorStateList(
                        arrayOf(
                                intArrayOf(android.R.attr.state_checked),
                                intArrayOf(-android.R.attr.state_checked)
                        ),
                        intArrayOf(
                                Color.WHITE,
                                Color.BLACK
                        )
                )
        )

        setTextSize(14f)
        typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)

        gravity = Gravity.CENTER
        // Horizontal padding is 18 dp on each side, converted to pixels by dip. Vertical padding
        // is zero, so the label sits in the parent-given height, centred by gravity.
        setPadding(context.dip(18), 0, context.dip(18), 0)

    }
}
