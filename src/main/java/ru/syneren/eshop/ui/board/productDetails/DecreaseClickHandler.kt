/*
 * ProductBinder installs this handler for the cart button's decrease click. It ignores the clicked
 * view and asks the presenter to toggle the favorite state.
 */
package ru.syneren.eshop.ui.board.productDetails

import android.view.View

class DecreaseClickHandler(
    private val owner: ProductBinder
) : (View) -> Unit {

    override fun invoke(decreaseButton: View) {
        onDecreaseClick(decreaseButton)
    }

    private fun onDecreaseClick(decreaseButton: View) {
        toggleFavorite()
    }

    private fun toggleFavorite() {
        owner.fragment.presenter.toggleFavorite()
    }
}
