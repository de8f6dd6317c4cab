/*
 * Retry callback that runs the fragment's retryAction again.
 */
package ru.syneren.eshop.ui.board.productDetails

class ReloadAction(
    private val fragment: ProductDetailsFragment
) : () -> Unit {

    override fun invoke() {
        retry()
    }

    private fun retry() {
        fragment.retryAction()
    }
}
