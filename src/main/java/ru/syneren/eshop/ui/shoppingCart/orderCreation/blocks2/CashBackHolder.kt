/*
 * Shows the cashback block as markdown: the block's label is used as a format string, and the
 * presenter's amount, turned into a string, fills its placeholder.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2

import client.CashBack
import ru.syneren.eshop.binding.PlainTextBinding
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState
import ru.syneren.eshop.presentation.orderCreation.OrderCreationPresenter
import ru.syneren.eshop.ui.setMarkdown
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks.base.BlockDependencies
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks.base.BlockViewHolder
import ru.napsy.injir.R

class CashBackHolder(
        dependencies: BlockDependencies,
        private val presenter: OrderCreationPresenter
) : BlockViewHolder<CashBack>(
        layoutId = R.layout.shopping_cart_order_creation_block_cash_back,
        dependencies = dependencies
) {

    private val binding = PlainTextBinding.bind(containerView)

    override fun bind(block: CashBack, state: OrderCreationBlocksState) {
        super.bind(block, state)

        val amount = presenter.amount
        // label!! throws when the label is null. With a label of "Cashback %s" and an amount of
        // 150, the text becomes "Cashback 150".
        binding.textView.setMarkdown(
                String.format(
                        block.label!!,
                        amount.toString()
                )
        )
    }
}
