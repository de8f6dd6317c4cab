/*
 * On a reload click, asks the fragment's presenter to publish its results again.
 */
package ru.syneren.eshop.ui.board.searchResult

import android.view.View

internal class ReloadClickListener(private val fragment: SearchResultFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.presenter.publishResults()
    }
}
