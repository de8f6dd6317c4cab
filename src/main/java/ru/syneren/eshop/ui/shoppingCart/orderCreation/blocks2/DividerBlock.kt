/*
 * Fixed divider row: inflates its layout for an ImmediateDelay block and adds no binding beyond
 * the base holder's.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2

import client.ImmediateDelay
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks.base.BlockDependencies
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks.base.BlockViewHolder
import ru.napsy.injir.R

class DividerBlock(dependencies: BlockDependencies) : BlockViewHolder<ImmediateDelay>(R.layout.shopping_cart_order_creation_block_divider, dependencies) {
}
