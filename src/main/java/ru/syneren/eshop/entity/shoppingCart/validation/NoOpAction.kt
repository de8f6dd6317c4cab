package ru.syneren.eshop.entity.shoppingCart.validation

import client.OrderCreationCommonBlocks

internal object NoOpAction : (OrderCreationCommonBlocks) -> Boolean {
    /**
     * Always returns true and ignores its argument, so every common-blocks value passes.
     */
    override fun invoke(it: OrderCreationCommonBlocks): Boolean = true
}
