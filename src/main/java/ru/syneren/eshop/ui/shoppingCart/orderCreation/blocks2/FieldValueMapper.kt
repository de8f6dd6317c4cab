package ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2

import client.OrderCreationField
import client.OrderCreationReceiverContacts

/**
 * Yields the field's placeholder; ContactsBlock passes it to StateDiffCallback.
 */
internal object FieldValueMapper : (OrderCreationField) -> OrderCreationReceiverContacts {
    override fun invoke(field: OrderCreationField): OrderCreationReceiverContacts = field.placeholder
}
