/*
 * One-shot layout listener that scrolls the details screen back to the top after a layout and
 * reports the resulting offset to the fragment.
 */
package ru.syneren.eshop.ui.board.productDetails

import android.view.View
import ru.syneren.eshop.binding.CatalogItemDetailsBinding
import ru.syneren.eshop.getRelativeBottom

class InitialScrollListener(
    private val binding: CatalogItemDetailsBinding,
    private val fragment: ProductDetailsFragment
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The listener removes itself first, so later layouts, such as content updates, do not
        // jump the screen back to the top.
        view.removeOnLayoutChangeListener(this)
        binding.mainScrollView.scrollTo(0, 0)
        // It reports the reset scroll position together with the price container's bottom measured
        // inside the scroll view, the same pair ScrollListener sends on every scroll.
        fragment.updateScrollOffset(binding.mainScrollView.scrollY, binding.defaultPriceContainer.getRelativeBottom(binding.mainScrollView))
    }
}
