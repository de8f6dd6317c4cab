/*
 * Displays a Prompt block's title rendered as markdown in a single text view. As with the other
 * blocks, bind first hands the block and state to the shared callback through the base class and
 * then sets the text.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2

import client.Prompt
import ru.syneren.eshop.binding.SingleTextBinding
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState
import ru.syneren.eshop.ui.setMarkdown
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks.base.BlockDependencies
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks.base.BlockViewHolder
import ru.napsy.injir.R

class PromptBlock(
    dependencies: BlockDependencies
) : BlockViewHolder<Prompt>(R.layout.shopping_cart_order_creation_block_prompt, dependencies) {
    private val binding = SingleTextBinding.bind(containerView)

    override fun bind(block: Prompt, state: OrderCreationBlocksState) {
        super.bind(block, state)
        binding.text.setMarkdown(block.title)
    }
}
