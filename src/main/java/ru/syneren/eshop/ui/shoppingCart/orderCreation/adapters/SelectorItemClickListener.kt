/*
 * Row click handler that hands its bound item to the owning SelectorAdapter's onItemClick
 * callback.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.adapters

import android.view.View

class SelectorItemClickListener<T>(private val outer: SelectorAdapter<T>, private val item: T): View.OnClickListener {
    override fun onClick(view: View) {
        outer.onItemClick(item)
    }

}
