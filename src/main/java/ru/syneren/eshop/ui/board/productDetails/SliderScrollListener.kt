/*
 * Keeps the slider indicator on the first fully visible image while the slider scrolls.
 */
package ru.syneren.eshop.ui.board.productDetails

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.syneren.eshop.binding.CatalogItemDetailsBinding

class SliderScrollListener(
    private val binding: CatalogItemDetailsBinding
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The slider must use a LinearLayoutManager, because any other manager makes this cast
        // throw.
        val manager = recyclerView.layoutManager as LinearLayoutManager

        // Mid-swipe, no item may be fully visible, and the position passed is then
        // RecyclerView.NO_POSITION, which is -1.
        binding.sliderIndicator.setSelection(manager.findFirstCompletelyVisibleItemPosition())
    }
}
