package ru.syneren.eshop.ui.board.searchResult

import android.view.View
import ru.syneren.eshop.binding.BoardSearchResultFragmentBinding
import ru.syneren.eshop.ui.dipInt

/**
 * Clicking throws if fragment.sortFilterBar is null, so the bar must exist before this listener
 * can fire.
 */
internal class PopupClickListener(
    private val fragment: SearchResultFragment,
    private val binding: BoardSearchResultFragmentBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Shows the sort popup shifted up by 56dp over the sort button
        fragment.sortFilterBar!!.showAsDropDown(binding.sortButton, 0, -fragment.dipInt(56))
    }
}
