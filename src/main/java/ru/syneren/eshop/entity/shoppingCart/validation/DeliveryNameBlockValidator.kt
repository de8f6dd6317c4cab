/*
 * Reads the name flag from conditions.contacts through owner.findUaBlockFlag; gives null when
 * either conditions or their contacts are missing.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

import client.ContactKind
import client.OrderCreationConfigForWay

class DeliveryNameBlockValidator(
    private val owner: ShoppingCartFields,
) : (OrderCreationConfigForWay) -> Boolean? {
    override fun invoke(block: OrderCreationConfigForWay): Boolean? =
        block.conditions
            ?.contacts
            ?.let { owner.findUaBlockFlag(it, ContactKind.Name) }
}
