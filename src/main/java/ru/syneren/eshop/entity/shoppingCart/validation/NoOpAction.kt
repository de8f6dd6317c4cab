/*
 * Action over common blocks that ignores its input and always returns true.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

import client.GeneratedOrderCreationCommonBlocks

internal object NoOpAction : (GeneratedOrderCreationCommonBlocks) -> Boolean {
    override fun invoke(it: GeneratedOrderCreationCommonBlocks): Boolean = true
}
