/*
 * On each slider page change, passes the page position to the presenter's setQuantity.
 */
package ru.syneren.eshop.ui.board.productDetails

class SliderPageListener(
    private val fragment: ProductDetailsFragment
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        onPageSelected(position)
    }

    private fun onPageSelected(position: Int) {
        fragment.presenter.setQuantity(position)
    }
}
