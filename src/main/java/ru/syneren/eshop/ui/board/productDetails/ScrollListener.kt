/*
 * On every scroll, passes the new vertical offset and the price container's bottom, measured
 * inside the scroll view, to the fragment. InitialScrollListener sends the same pair once after
 * layout.
 */
package ru.syneren.eshop.ui.board.productDetails

import androidx.core.widget.NestedScrollView
import ru.syneren.eshop.binding.CatalogItemDetailsBinding
import ru.syneren.eshop.getRelativeBottom

class ScrollListener(
    private val binding: CatalogItemDetailsBinding,
    private val fragment: ProductDetailsFragment
) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(scrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        fragment.updateScrollOffset(scrollY, binding.defaultPriceContainer.getRelativeBottom(binding.mainScrollView))
    }
}
