/*
 * Shows the receiving-way choice: the block's time slots go into a nested ReceivingTypeAdapter,
 * which holds the presenter. The selected receiving way id from the state is then marked in that
 * adapter.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2

import client.ReceivingWays
import ru.syneren.eshop.binding.ReceivingTypesBinding
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState
import ru.syneren.eshop.presentation.orderCreation.OrderCreationPresenter
import ru.syneren.eshop.ui.shoppingCart.orderCreation.adapters.ReceivingTypeAdapter
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks.base.BlockDependencies
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks.base.TitledBlockViewHolder
import ru.napsy.injir.R

class ReceivingTypeHolder(
        dependencies: BlockDependencies,
        presenter: OrderCreationPresenter
) : TitledBlockViewHolder<ReceivingWays>(
        layoutId = R.layout.shopping_cart_order_creation_block_receiving_type,
        dependencies = dependencies
) {

    /**
     * The nested adapter is created once per holder and attached in init, so every rebind reuses
     * it.
     */
    private val adapter = ReceivingTypeAdapter(presenter)
    private val binding = ReceivingTypesBinding.bind(containerView)

    init {
        binding.receivingTypesView.adapter = adapter
    }

    override fun bind(
            block: ReceivingWays,
            state: OrderCreationBlocksState
    ) {
        super.bindWithTitle(block, state)
        // Each bind replaces the nested list first and then applies the selection from the current
        // state.
        this.adapter.submitList(block.timeSlots)
        this.adapter.setSelectedType(state.selectedReceivingWayId)
    }
}
