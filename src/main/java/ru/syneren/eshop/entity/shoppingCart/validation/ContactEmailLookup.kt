/*
 * Given a way's order-creation config, asks the owning ShoppingCartFields for its Email contact
 * flag, yielding null when conditions or contacts are absent.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

import client.ContactKind
import client.OrderCreationConfigForWay

internal class ContactEmailLookup(private val owner: ShoppingCartFields) : (OrderCreationConfigForWay) -> Boolean? {
    override fun invoke(blocks: OrderCreationConfigForWay): Boolean? {
        val contacts = blocks.conditions?.contacts
        return contacts?.let { owner.findContactFlag(it, ContactKind.Email) }
    }
}
