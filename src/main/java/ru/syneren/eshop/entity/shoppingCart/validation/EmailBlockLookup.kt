/*
 * Function object that reads an email contact flag from a way's order-creation config. It yields
 * null when conditions or contacts are absent, and otherwise passes the contacts to the owner's
 * findContactFlag with ContactKind.Email.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

import client.ContactKind
import client.OrderCreationConfigForWay

internal class EmailBlockLookup(
    private val owner: ShoppingCartFields
) : (OrderCreationConfigForWay) -> Boolean? {
    override fun invoke(blocks: OrderCreationConfigForWay): Boolean? {
        return blocks.conditions?.contacts?.let {
            owner.findContactFlag(it, ContactKind.Email)
        }
    }
}
