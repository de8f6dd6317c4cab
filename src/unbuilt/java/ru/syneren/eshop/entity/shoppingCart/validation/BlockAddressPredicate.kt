/*
 * True only when the block has conditions carrying a non-null deliveryAddress.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

import client.OrderCreationConfigForWay

object BlockAddressPredicate : (OrderCreationConfigForWay) -> Boolean {
    override fun invoke(block: OrderCreationConfigForWay): Boolean = block.conditions?.deliveryAddress != null
}
