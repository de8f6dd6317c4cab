/*
 * Copies the fragment's non-null blocksState into the blocks state holder, then refreshes the
 * adapter, so the refresh runs after the new state is stored; a null state changes nothing.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation

import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState

class SelectedItemListener(private val fragment: OrderCreationFragment) : Function1<OrderCreationBlocksState?, Unit> {
    override fun invoke(state: OrderCreationBlocksState?) {
        with(fragment) { blocksState?.let { requireBlocksStateHolder().state = it; requireBlocksAdapter().refreshItems() } }
    }
}
