/*
 * On each call, passes the fragment's current blocks list to the blocks adapter through
 * submitItems.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation

import client.BaseModel

class ItemsChangedListener(private val fragment: OrderCreationFragment) : Function1<List<BaseModel>, Unit> {
    override fun invoke(it: List<BaseModel>) {
        with(fragment) { requireBlocksAdapter().submitItems(blocks) }
    }
}
