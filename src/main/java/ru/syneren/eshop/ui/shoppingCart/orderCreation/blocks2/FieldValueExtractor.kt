/*
 * A function object that returns the kind of a contacts field, usable wherever a function of that
 * type is expected.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2

import client.ContactKind
import client.GeneratedOrderContactsField

internal object FieldValueExtractor : (GeneratedOrderContactsField) -> ContactKind {
    override fun invoke(field: GeneratedOrderContactsField): ContactKind = field.kind
}
