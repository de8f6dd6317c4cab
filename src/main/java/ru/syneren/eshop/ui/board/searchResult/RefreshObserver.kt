/*
 * Syncs the swipe spinner with the fragment's isLoading flag, and does nothing once the binding is
 * null.
 */
package ru.syneren.eshop.ui.board.searchResult

internal class RefreshObserver(private val fragment: SearchResultFragment) : (Boolean) -> Unit {
    override fun invoke(refreshing: Boolean) {
        fragment.binding?.swipeRefreshLayout?.isRefreshing = fragment.isLoading
    }
}
