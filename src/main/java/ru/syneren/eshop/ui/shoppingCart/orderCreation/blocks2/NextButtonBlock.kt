/*
 * Renders a button that submits the order through the presenter. Each bind records the block in
 * the shared callback and sets a new click listener, which replaces the old one, so a reused
 * holder never keeps an extra listener.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2

import client.BaseModel
import ru.syneren.eshop.binding.ButtonBinding
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState
import ru.syneren.eshop.presentation.orderCreation.OrderCreationPresenter
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks.base.BlockDependencies
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks.base.BlockViewHolder
import ru.napsy.injir.R

class NextButtonBlock(
    dependencies: BlockDependencies,
    private val presenter: OrderCreationPresenter
) : BlockViewHolder<BaseModel>(R.layout.shopping_cart_order_creation_next_button, dependencies) {
    private val binding = ButtonBinding.bind(containerView)

    override fun bind(block: BaseModel, state: OrderCreationBlocksState) {
        super.bind(block, state)
        binding.button.setOnClickListener { presenter.submitOrder() }
    }
}
