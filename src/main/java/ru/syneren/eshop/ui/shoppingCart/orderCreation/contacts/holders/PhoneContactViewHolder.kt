/*
 * Binds the phone row: it shows the stored phone from the shared state, uses the field's
 * placeholder as the hint, and shows an error when the phone validator rejects the state. Each
 * bind swaps in a new text watcher and focus listener. The watcher reports the phone edit's
 * unformatted text to the message listener, and losing focus asks the presenter to apply the phone
 * validator.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.contacts.holders

import client.GeneratedOrderContactsField
import ru.syneren.eshop.binding.PhoneInputBinding
import ru.syneren.eshop.entity.shoppingCart.validation.FieldGroup
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState
import ru.syneren.eshop.presentation.orderCreation.MessageView
import ru.syneren.eshop.presentation.orderCreation.OrderCreationPresenter
import ru.syneren.eshop.ui.shoppingCart.orderCreation.helpers.setErrorShowed
import ru.syneren.eshop.ui.utils.helpers.setTextIfChanged
import ru.napsy.injir.R

class PhoneContactViewHolder(
    dependencies: ContactViewHolderDependencies,
    internal val presenter: OrderCreationPresenter,
    private val validators: FieldGroup,
    internal val contactsChangeListener: MessageView
) : ContactViewHolder(
    R.layout.shopping_cart_order_creation_block_contacts_item_phone,
    dependencies
) {
    private val binding = PhoneInputBinding.bind(containerView)

    /**
     * Held so the following bind can detach it; recycled holders would otherwise keep earlier
     * watchers attached.
     */
    private var textWatcher: PhoneTextWatcher? = null

    override fun bind(item: GeneratedOrderContactsField, state: OrderCreationBlocksState) {
        super.bind(item, state)
        val validator = validators.phone
        val value = validator.getValue(state)

        binding.inputLayout.apply {
            hint = item.placeholder
        }

        // The old watcher is removed before the stored value is written, so loading the value does
        // not look like typing.
        textWatcher?.let { binding.phoneEdit.removeTextChangedListener(it) }
        binding.phoneEdit.setTextIfChanged(value)
        binding.inputLayout.setErrorShowed(!validator.isValid(state))

        binding.phoneEdit.apply {
            // Unlike the name and email rows, this watcher also gets the binding, so it can read
            // the phone edit directly.
            textWatcher = PhoneTextWatcher(binding, this@PhoneContactViewHolder, item, value, validator, state)
            addTextChangedListener(textWatcher)
            onFocusChangeListener =
                PhoneFocusListener(this@PhoneContactViewHolder, item, value, validator, state)
        }
    }
}
