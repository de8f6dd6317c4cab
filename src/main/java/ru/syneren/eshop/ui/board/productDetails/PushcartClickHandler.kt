/*
 * Handler for the cart button's main push click. It ignores the clicked view and, like the
 * increase handler, asks the presenter to refresh the favorite state.
 */
package ru.syneren.eshop.ui.board.productDetails

import android.view.View

class PushcartClickHandler(
    private val owner: ProductBinder
) : (View) -> Unit {

    override fun invoke(pushcartButton: View) {
        onPushcartClick(pushcartButton)
    }

    private fun onPushcartClick(pushcartButton: View) {
        owner.fragment.presenter.refreshFavoriteState()
    }
}
