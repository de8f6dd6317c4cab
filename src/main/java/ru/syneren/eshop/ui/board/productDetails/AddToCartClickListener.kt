/*
 * Click listener that makes the product's availability button ask the fragment's presenter to open
 * a dynamic link.
 */
package ru.syneren.eshop.ui.board.productDetails

import android.view.View

class AddToCartClickListener(
    private val owner: ProductBinder
) : View.OnClickListener {

    override fun onClick(view: View) {
        owner.fragment.presenter.openDynamicLink()
    }
}
