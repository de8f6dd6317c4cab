/*
 * Binds the email row: it shows the stored email from the shared state, uses the field's
 * placeholder as the hint, and shows an error when the email validator rejects the state. Each
 * bind swaps in a fresh text watcher and focus listener that both hold this holder and the
 * validator. Edits are then reported to the message listener, and losing focus asks the presenter
 * to validate.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.contacts.holders

import client.GeneratedOrderContactsField
import ru.syneren.eshop.binding.EmailInputBinding
import ru.syneren.eshop.entity.shoppingCart.validation.FieldGroup
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState
import ru.syneren.eshop.presentation.orderCreation.MessageView
import ru.syneren.eshop.presentation.orderCreation.OrderCreationPresenter
import ru.syneren.eshop.ui.shoppingCart.orderCreation.helpers.setErrorShowed
import ru.syneren.eshop.ui.utils.helpers.setTextIfChanged
import ru.napsy.injir.R

class EmailContactViewHolder(
    dependencies: ContactViewHolderDependencies,
    internal val presenter: OrderCreationPresenter,
    private val validators: FieldGroup,
    internal val contactsChangeListener: MessageView
) : ContactViewHolder(
    R.layout.shopping_cart_order_creation_block_contacts_item_email,
    dependencies
) {
    private val binding = EmailInputBinding.bind(containerView)

    /**
     * Kept so the next bind can detach it; without that, a recycled holder would keep every
     * earlier watcher attached.
     */
    private var textWatcher: EmailTextWatcher? = null

    override fun bind(item: GeneratedOrderContactsField, state: OrderCreationBlocksState) {
        super.bind(item, state)
        val validator = validators.email
        val value = validator.getValue(state)

        binding.inputLayout.apply {
            hint = item.placeholder
        }

        // The old watcher comes off before the stored value is written, so loading the value does
        // not fire it as if the user had typed.
        textWatcher?.let { binding.emailEdit.removeTextChangedListener(it) }
        binding.emailEdit.setTextIfChanged(value)
        binding.inputLayout.setErrorShowed(!validator.isValid(state))

        binding.emailEdit.apply {
            textWatcher = EmailTextWatcher(this@EmailContactViewHolder, item, value, validator, state)
            addTextChangedListener(textWatcher)
            // Assigning a new listener replaces the previous one, so unlike the watcher it needs
            // no removal.
            onFocusChangeListener =
                EmailFocusListener(this@EmailContactViewHolder, item, value, validator, state)
        }
    }
}
