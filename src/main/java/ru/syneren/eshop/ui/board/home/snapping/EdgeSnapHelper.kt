/*
 * Snaps a list so that one attached item lines up exactly with the start or end edge, inside the
 * padding. findSnapView picks the item nearest to that edge, and calculateDistanceToFinalSnap
 * returns the scroll that brings it there. Both measure through the same distance function.
 */
package ru.syneren.eshop.ui.board.home.snapping

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps the item nearest to the list's start (Gravity.START) or end (Gravity.END) edge to that edge,
 * measured inside the list's padding.
 */
class EdgeSnapHelper(private val gravity: Int) : LinearSnapHelper() {

    /**
     * Picks the axis from the layout manager, so one helper serves both horizontal and vertical
     * lists.
     */
    private fun helper(layoutManager: RecyclerView.LayoutManager): OrientationHelper =
        if (layoutManager.canScrollHorizontally()) OrientationHelper.createHorizontalHelper(layoutManager)
        else OrientationHelper.createVerticalHelper(layoutManager)

    /**
     * Any gravity other than Gravity.END measures from the start. For example, with start padding
     * 16 and an item starting at 40, the distance is 24, so the list scrolls forward 24 px.
     */
    private fun distance(view: View, helper: OrientationHelper): Int =
        if (gravity == Gravity.END) helper.getDecoratedEnd(view) - helper.endAfterPadding
        else helper.getDecoratedStart(view) - helper.startAfterPadding

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val d = distance(targetView, helper(layoutManager))
        // Only the scrolling axis gets the distance; the other stays 0.
        return if (layoutManager.canScrollHorizontally()) intArrayOf(d, 0) else intArrayOf(0, d)
    }

    /**
     * Returns null when no children are attached; otherwise it returns the child with the smallest
     * absolute distance to the chosen edge.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val helper = helper(layoutManager)
        return (0 until layoutManager.childCount).mapNotNull { layoutManager.getChildAt(it) }
            .minByOrNull { Math.abs(distance(it, helper)) }
    }
}
