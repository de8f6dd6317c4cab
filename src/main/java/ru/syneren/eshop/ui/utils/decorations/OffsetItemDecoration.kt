package ru.syneren.eshop.ui.utils.decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every item the same offsets: start before it and end after it (in pixels).
 */
class OffsetItemDecoration(
    private val start: Int = 0,
    private val end: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(start, 0, end, 0)
    }
}
