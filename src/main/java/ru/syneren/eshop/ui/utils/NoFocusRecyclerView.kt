/*
 * A recycler view whose onRequestFocusInDescendants returns false without trying any child, so a
 * focus request routed through it does not hand focus to its children.
 */
package ru.syneren.eshop.ui.utils

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class NoFocusRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return false
    }
}
