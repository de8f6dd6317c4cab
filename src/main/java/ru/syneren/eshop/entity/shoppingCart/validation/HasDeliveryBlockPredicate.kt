/*
 * Predicate that is true only when the config has non-null conditions whose contacts value is also
 * non-null.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

import client.OrderCreationConfigForWay

internal object HasDeliveryBlockPredicate : (OrderCreationConfigForWay) -> Boolean {
    override fun invoke(blocks: OrderCreationConfigForWay): Boolean = blocks.conditions?.contacts != null
}
