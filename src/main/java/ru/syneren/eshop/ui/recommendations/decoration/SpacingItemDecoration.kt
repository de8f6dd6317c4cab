package ru.syneren.eshop.ui.recommendations.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a horizontal strip: [space] between items, [spanCount] before the first and [shift]
 * after the last.
 */
class SpacingItemDecoration(
    private val space: Int,
    private val spanCount: Int,
    private val shift: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = if (position == 0) spanCount else space
        if (position == state.itemCount - 1) outRect.right = shift
    }
}
