package ru.syneren.eshop.ui.utils.recycler.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The board's list divider: the one divider class, under the name the board uses. */
typealias DividerDecoration = ru.syneren.eshop.ui.utils.decoration.ItemDividerDecoration

/** Space around an item: [spacing] on the left and top, [right] on the right. */
data class DecorationSpacing(val spacing: Int, val right: Int = 0)

/** Collects spacings and dividers per view type of a multi-type list (BaseHomeFragment). */
class ItemDecorationBuilder {
    private val spacings = mutableMapOf<Int, DecorationSpacing>()
    private val dividers = mutableMapOf<Int, DividerDecoration>()

    fun addSpacing(spacing: Pair<Int, DecorationSpacing>) { spacings += spacing }

    fun addDivider(divider: Pair<Int, DividerDecoration>) { dividers += divider }

    fun build() = ItemDecorations(spacings.toMap(), dividers.toMap())
}

/** Gives each item the spacing and divider of its view type. */
class ItemDecorations(
    private val spacings: Map<Int, DecorationSpacing>,
    private val dividers: Map<Int, DividerDecoration>
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val holder = parent.getChildViewHolder(view) ?: return
        val position = holder.adapterPosition
        spacings[holder.itemViewType]?.let {
            outRect.left = it.spacing
            outRect.top = it.spacing
            outRect.right = it.right
        }
        dividers[holder.itemViewType]?.let {
            if (position != RecyclerView.NO_POSITION && it.appliesTo(position, view)) outRect.bottom = it.height
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val holder = parent.getChildViewHolder(child)
            val position = holder.adapterPosition
            val divider = dividers[holder.itemViewType] ?: continue
            if (position != RecyclerView.NO_POSITION && divider.appliesTo(position, child)) divider.drawUnder(c, child)
        }
    }
}
