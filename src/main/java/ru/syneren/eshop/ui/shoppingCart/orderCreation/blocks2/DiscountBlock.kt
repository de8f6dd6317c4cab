/*
 * Shows the discount summary without a title: formatted total price, item count and outcome price
 * taken from block.source.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2

import client.Discount
import org.kodein.di.generic.instance
import ru.syneren.eshop.StringsFormatter
import ru.syneren.eshop.binding.DiscountBinding
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState
import ru.syneren.eshop.kodein
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks.base.BlockDependencies
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks.base.BlockViewHolder
import ru.napsy.injir.R

class DiscountBlock(dependencies: BlockDependencies)
    : BlockViewHolder<Discount>(R.layout.shopping_cart_order_creation_block_discount, dependencies) {

    /**
     * Resolved from the kodein container on first access, not at construction.
     */
    private val stringFormatter: StringsFormatter by kodein.instance()

    private val binding: DiscountBinding = DiscountBinding.bind(containerView)

    /**
     * Every bind overwrites all three texts, so a recycled holder shows no earlier discount.
     */
    override fun bind(block: Discount, state: OrderCreationBlocksState) {
        super.bind(block, state)

        with(binding) {
            discountTotalPrice.text = stringFormatter.formatPrice(block.source.total)
            discountCount.text = stringFormatter.formatQuantity(block.source.count)
            discountOutcome.text = stringFormatter.formatPrice(block.source.outcome)
        }
    }
}
