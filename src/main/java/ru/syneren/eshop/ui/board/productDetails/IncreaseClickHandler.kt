/*
 * Handler for the cart button's increase click. It ignores the clicked view and asks the presenter
 * to refresh the favorite state.
 */
package ru.syneren.eshop.ui.board.productDetails

import android.view.View

class IncreaseClickHandler(
    private val owner: ProductBinder
) : (View) -> Unit {

    override fun invoke(increaseButton: View) {
        onIncreaseClick(increaseButton)
    }

    private fun onIncreaseClick(increaseButton: View) {
        add()
    }

    private fun add() {
        owner.fragment.presenter.refreshFavoriteState()
    }
}
