/*
 * True exactly when the way's config includes a delivery-address block; nothing else is checked.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

import client.OrderCreationConfigForWay

internal data object HasDeliveryBlock : (OrderCreationConfigForWay) -> Boolean {
    override fun invoke(blocks: OrderCreationConfigForWay): Boolean {
        return blocks.deliveryAddress != null
    }
}
