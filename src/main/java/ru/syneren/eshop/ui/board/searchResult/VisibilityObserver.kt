/*
 * Shows or hides the sort and filters bar to match the observed flag while the binding exists.
 */
package ru.syneren.eshop.ui.board.searchResult

import androidx.core.view.isVisible

internal class VisibilityObserver(private val fragment: SearchResultFragment) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        fragment.binding?.sortAndFiltersLayout?.isVisible = isVisible
    }
}
