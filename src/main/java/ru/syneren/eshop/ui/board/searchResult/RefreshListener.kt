/*
 * Forwards a swipe-to-refresh gesture to the fragment's presenter, which performs the refresh.
 */
package ru.syneren.eshop.ui.board.searchResult

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class RefreshListener(private val fragment: SearchResultFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.presenter.refresh()
    }
}
