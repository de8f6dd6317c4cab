/*
 * Renders the conditions block: its title, a nested list of items, and, only when the block
 * carries contacts, a checkbox for receiving by another person with its description and extra
 * contact fields. Both nested adapters share the block's stateHolder and the presenter. Each bind
 * rereads state.selectedScoped and installs fresh checkbox and overlay listeners, so they hold the
 * block and scoped state of the latest bind.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.SimpleItemAnimator
import client.Conditions
import ru.syneren.eshop.binding.CheckoutRecipientBinding
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState
import ru.syneren.eshop.presentation.orderCreation.OrderCreationPresenter
import ru.syneren.eshop.presentation.orderCreation.itemsValidator
import ru.syneren.eshop.presentation.orderCreation.receiverScopedState
import ru.syneren.eshop.ui.setMarkdown
import ru.syneren.eshop.ui.shoppingCart.orderCreation.adapter.OrderCreationAdapter
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks.base.BlockDependencies
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks.base.TitledBlockViewHolder
import ru.syneren.eshop.ui.shoppingCart.orderCreation.state.StateDiffCallback
import ru.syneren.eshop.ui.shoppingCart.orderCreation.contact.fields.ContactsAdapter
import ru.napsy.injir.R

class ConditionsBlock(
        dependencies: BlockDependencies,
        internal val presenter: OrderCreationPresenter
) : TitledBlockViewHolder<Conditions>(R.layout.shopping_cart_order_creation_block_conditions, dependencies) {

    private val binding = CheckoutRecipientBinding.bind(containerView)
    /**
     * Nested items list; its diff callback reads values through presenter.itemsValidator and
     * ItemValueExtractor.
     */
    private val itemsAdapter = OrderCreationAdapter(
            dependencies.stateHolder,
            presenter,
            StateDiffCallback(dependencies.stateHolder, presenter.itemsValidator, ItemValueExtractor))
    /**
     * Fields shown under the checkbox while receiving by another person is on; its events go to
     * presenter.cartListener.
     */
    private val additionalFieldsAdapter =
            ContactsAdapter(dependencies.stateHolder, StateDiffCallback(dependencies.stateHolder, presenter.deliveryPriceFormatter, FieldValueExtractor), presenter, presenter.cartModel.receiverScopedState, presenter.cartListener)

    init {
        // Attaches the items adapter and turns off change animations, so rebound rows update in
        // place without a cross-fade; the cast throws if the list's animator is not a
        // SimpleItemAnimator.
        binding.itemsList.adapter = itemsAdapter
        (binding.itemsList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        additionalFieldsAdapter.apply {
            binding.additionalFieldsList.adapter = this
        }
    }

    override fun bind(block: Conditions, state: OrderCreationBlocksState) {
        super.bindWithTitle(block, state)
        itemsAdapter.setBlocks(block, state)
        val scoped = state.selectedScoped

        val userBlock = block.contacts
        // Everything below runs only when contacts exist; otherwise these views keep what an
        // earlier bind set, and only the enclosing layout is hidden afterwards.
        if (userBlock != null) {
            val isAvailable = scoped.isReceivingByAnotherPersonAvailable
            binding.receivingByAnotherPersonCheckBox.text = userBlock.checkedDescription

            binding.receivingByAnotherPersonCheckBox.isChecked = scoped.isReceivingByAnotherPerson
            // The label is black while the option is available and the inactive cart colour
            // otherwise, e.g. isAvailable false gives shoppingCart_orderBlockInactive.
            val labelColor = if (isAvailable) {
                Color.parseColor("#000000")
            } else {
                ContextCompat.getColor(binding.receivingByAnotherPersonCheckBox.context, R.color.shoppingCart_orderBlockInactive)
            }
            binding.receivingByAnotherPersonCheckBox.setTextColor(labelColor)

            binding.receivingByAnotherPersonCheckBox.setOnCheckedChangeListener(
                    ReceivingByAnotherPersonCheckListener(binding, this, block, scoped))

            // the overlay covers the option while it is unavailable
            binding.overlayView.visibility = if (isAvailable) View.GONE else View.VISIBLE
            binding.overlayView.setOnClickListener(OverlayClickListener(binding, this, block, scoped))

            // The description and extra fields appear only while isReceivingByAnotherPerson is
            // true; the fields are still handed to the adapter while hidden.
            binding.checkedDescriptionText.visibility = if (scoped.isReceivingByAnotherPerson) View.VISIBLE else View.GONE
            binding.checkedDescriptionText.setMarkdown(userBlock.text)

            binding.additionalFieldsList.visibility = if (scoped.isReceivingByAnotherPerson) View.VISIBLE else View.GONE
            additionalFieldsAdapter.setFields(userBlock.fields.toList())
        }

        binding.receivingByAnotherPersonLayout.visibility = if (block.contacts != null) View.VISIBLE else View.GONE
    }
}
