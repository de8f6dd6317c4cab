package ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2

import client.ContactKind
import client.GeneratedOrderContactsField

/**
 * Yields the field's kind, the key ContactsAdapter's rows go by; ContactsBlock passes it to StateDiffCallback.
 */
internal object FieldValueMapper : (GeneratedOrderContactsField) -> ContactKind {
    override fun invoke(field: GeneratedOrderContactsField): ContactKind = field.kind
}
