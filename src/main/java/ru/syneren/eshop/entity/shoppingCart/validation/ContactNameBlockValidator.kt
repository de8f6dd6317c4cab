/*
 * Reads the name flag from a way's contacts through owner.findBlockFlag; gives null when the
 * config has no contacts.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

import client.ContactKind
import client.OrderCreationConfigForWay

class ContactNameBlockValidator(
    private val owner: ShoppingCartFields,
) : (OrderCreationConfigForWay) -> Boolean? {
    override fun invoke(block: OrderCreationConfigForWay): Boolean? =
        block.contacts
            ?.let { owner.findBlockFlag(it, ContactKind.Name) }
}
