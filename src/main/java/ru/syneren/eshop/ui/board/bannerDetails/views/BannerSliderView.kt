/*
 * A horizontal list that snaps one item at a time and reports the page it settles on. Init sets
 * layout params, turns off nested scrolling, installs the layout manager and snap helper, and adds
 * a scroll listener. The listener forwards the fully visible position to a callback. Until
 * setOnPageChangedListener is called, that callback does nothing.
 */
package ru.syneren.eshop.ui.board.bannerDetails.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

class BannerSliderView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0)
    : RecyclerView(context, attrs, defStyleAttr) {

    private var onPageChanged: ((position: Int) -> Unit) = {}

    fun setOnPageChangedListener(listener: (position: Int) -> Unit) {
        onPageChanged = listener
    }

    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER
        }
        setNestedScrollingEnabled(false)
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        // Makes a fling or drag settle with a single item aligned, which gives page-by-page
        // paging.
        PagerSnapHelper().attachToRecyclerView(this)
        // Reports the current page position on every scroll
        addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The cast depends on the LinearLayoutManager set above. Mid-swipe, when no item
                // is fully visible, the listener receives RecyclerView.NO_POSITION (-1).
                onPageChanged.invoke((recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition())
            }
        })
    }
}
