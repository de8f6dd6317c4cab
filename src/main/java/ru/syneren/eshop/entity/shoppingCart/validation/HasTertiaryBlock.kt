/*
 * True exactly when the config's additionalInfo block is present; no other block is consulted.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

import client.OrderCreationConfigForWay

internal data object HasTertiaryBlock : (OrderCreationConfigForWay) -> Boolean {
    override fun invoke(blocks: OrderCreationConfigForWay): Boolean {
        return blocks.additionalInfo != null
    }
}
