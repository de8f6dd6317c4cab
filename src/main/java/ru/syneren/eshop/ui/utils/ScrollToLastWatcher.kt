package ru.syneren.eshop.ui.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onScrolledToLast whenever a scroll leaves the list's last item in view (a linear list
 * with at least one item), so a screen can load the next page.
 */
fun RecyclerView.setOnScrollToLastWatcher(onScrolledToLast: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val count = recyclerView.adapter?.itemCount ?: return
            if (count > 0 && layoutManager.findLastVisibleItemPosition() == count - 1) {
                onScrolledToLast()
            }
        }
    })
}
