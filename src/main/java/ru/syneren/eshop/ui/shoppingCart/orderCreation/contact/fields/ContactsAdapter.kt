/*
 * Shows the order's contact fields as a RecyclerView list, one row per field, with a separate
 * holder class for the name, phone and email kinds. A list given to setFields is diffed by
 * ListAdapter with the given callback. getItemViewType turns each field's kind into a number, and
 * onCreateViewHolder turns that number back into a holder. On bind, each holder gets its field and
 * the current shared state from the state holder. Every holder shares the same presenter,
 * validator group and message listener.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.contact.fields

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import client.ContactKind
import client.GeneratedOrderContactsField
import ru.syneren.eshop.entity.shoppingCart.validation.FieldGroup
import ru.syneren.eshop.presentation.orderCreation.MessageView
import ru.syneren.eshop.presentation.orderCreation.OrderCreationPresenter
import ru.syneren.eshop.ui.shoppingCart.orderCreation.state.StateDiffCallback
import ru.syneren.eshop.ui.shoppingCart.orderCreation.state.StateHolder
import ru.syneren.eshop.ui.shoppingCart.orderCreation.contacts.holders.ContactViewHolder
import ru.syneren.eshop.ui.shoppingCart.orderCreation.contacts.holders.ContactViewHolderDependencies
import ru.syneren.eshop.ui.shoppingCart.orderCreation.contacts.holders.EmailContactViewHolder
import ru.syneren.eshop.ui.shoppingCart.orderCreation.contacts.holders.NameContactViewHolder
import ru.syneren.eshop.ui.shoppingCart.orderCreation.contacts.holders.PhoneContactViewHolder

/**
 * The callback is used twice: ListAdapter diffs with it, and each holder reaches it through its
 * dependencies when it binds.
 */
class ContactsAdapter(
    private val stateHolder: StateHolder,
    private val callback: StateDiffCallback<GeneratedOrderContactsField, ContactKind>,
    private val presenter: OrderCreationPresenter,
    private val validators: FieldGroup,
    private val contactsChangeListener: MessageView
) : ListAdapter<GeneratedOrderContactsField, ContactViewHolder>(callback) {

    companion object {}

    override fun onCreateViewHolder(parentView: ViewGroup, viewType: Int): ContactViewHolder {
        // Each created holder gets its own dependencies object, but all of them carry this one
        // parent and callback.
        val dependencies = ContactViewHolderDependencies(parentView, callback)
        // viewType must be one of the codes from getItemViewType; any other value throws
        // IllegalArgumentException.
        return when (viewType) {
            0 -> NameContactViewHolder(dependencies, presenter, validators, contactsChangeListener)
            1 -> PhoneContactViewHolder(dependencies, presenter, validators, contactsChangeListener)
            2 -> EmailContactViewHolder(dependencies, presenter, validators, contactsChangeListener)
            else -> throw IllegalArgumentException("viewType can not be $viewType")
        }
    }

    /** The fields to show, in order; the list is diffed against the shown one (submitList). */
    fun setFields(fields: List<GeneratedOrderContactsField>) = submitList(fields)

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        // The state holder must have a state before the first bind, because a null state makes the
        // !! throw a NullPointerException.
        holder.bind(getItem(position), stateHolder.state!!)
    }

    // The view type doubles as the item id.
    override fun getItemId(position: Int) = getItemViewType(position).toLong()

    /**
     * Name maps to 0, phone to 1 and email to 2, the same codes onCreateViewHolder expects. For
     * fields [Name, Email], positions 0 and 1 give 0 and 2. Because getItemId reuses these codes,
     * two fields of the same kind would share an item id.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).kind) {
            ContactKind.Name -> 0
            ContactKind.Phone -> 1
            ContactKind.Email -> 2
        }
    }
}
