package ru.syneren.eshop.ui.utils.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontal line of the given colour and thickness under each item of a list, from [startOffset]
 * to [endOffset] in from the sides. [predicate] (position, item view) says whether an item gets it;
 * with [useEdgeColor] the inset parts are painted with the list's background colour instead of left
 * empty. The callers name the same parts differently, hence the secondary constructors.
 */
class ItemDividerDecoration(
    color: Int,
    private val size: Float,
    private val startOffset: Int,
    private val endOffset: Int,
    private val useEdgeColor: Boolean,
    private val predicate: (Int, View) -> Boolean
) : RecyclerView.ItemDecoration() {

    constructor(color: Int, size: Float, predicate: (Int, View) -> Boolean) :
            this(color, size, 0, 0, false, predicate)

    constructor(color: Int, size: Float, padding: Int = 0) : this(color, size, padding, 0, false, { _, _ -> true })

    constructor(color: Int, thickness: Int, padding: Int = 0) : this(color, thickness.toFloat(), padding)

    constructor(color: Int, height: Int, startOffset: Int, useEdgeColor: Boolean) :
            this(color, height.toFloat(), startOffset, 0, useEdgeColor, { _, _ -> true })

    private val paint = Paint().apply { this.color = color }
    private val edgePaint = Paint()

    override fun getItemOffsets(outRect: android.graphics.Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && predicate(position, view)) outRect.bottom = Math.ceil(size.toDouble()).toInt()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION && predicate(position, child)) drawUnder(c, child)
        }
    }

    /** Draws this divider under one item view (also used by ItemDecorations per view type). */
    fun drawUnder(c: Canvas, child: View) {
        val top = child.bottom + child.translationY
        val bottom = top + size
        val left = child.left.toFloat()
        val right = child.right.toFloat()
        if (useEdgeColor) {
            edgePaint.color = ((child.parent as? View)?.background as? android.graphics.drawable.ColorDrawable)?.color
                ?: android.graphics.Color.WHITE
            c.drawRect(left, top, left + startOffset, bottom, edgePaint)
            c.drawRect(right - endOffset, top, right, bottom, edgePaint)
        }
        c.drawRect(left + startOffset, top, right - endOffset, bottom, paint)
    }

    fun appliesTo(position: Int, view: View) = predicate(position, view)

    val height: Int get() = Math.ceil(size.toDouble()).toInt()
}
