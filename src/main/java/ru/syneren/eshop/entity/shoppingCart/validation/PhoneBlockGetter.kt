/*
 * Reads whether the phone contact is required for a way; null when the way has no contacts or no
 * phone entry.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

import client.OrderCreationConfigForWay
import client.ContactKind

internal class PhoneBlockGetter(
    private val owner: ShoppingCartFields
) : (OrderCreationConfigForWay) -> Boolean? {
    override fun invoke(blocks: OrderCreationConfigForWay): Boolean? {
        return blocks.contacts?.let { owner.isContactRequired(it, ContactKind.Phone) }
    }

}
