/*
 * Bundles the parent view that holders inflate into with the diff callback they pass bound states
 * to. The adapter builds one for each holder it creates.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.contacts.holders

import android.view.ViewGroup
import client.ContactKind
import client.GeneratedOrderContactsField
import ru.syneren.eshop.ui.shoppingCart.orderCreation.state.StateDiffCallback

class ContactViewHolderDependencies(
    val parentView: ViewGroup,
    val callback: StateDiffCallback<GeneratedOrderContactsField, ContactKind>
)
