/*
 * Row click handler that passes its bound product to the owning EndedItemsAdapter's presenter
 * through openItem.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.adapters

import android.view.View
import client.GeneratedShopProduct

class EndedItemClickListener(
    private val outer: EndedItemsAdapter,
    val item: GeneratedShopProduct
) : View.OnClickListener {
    override fun onClick(view: View) {
        outer.presenter.openItem(item)
    }
}
