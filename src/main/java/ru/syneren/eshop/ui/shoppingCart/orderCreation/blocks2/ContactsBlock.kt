/*
 * View holder for the contacts block: a titled list of contact fields shown through
 * ContactsAdapter, which shares the block's stateHolder and reports to presenter.blockListener.
 * The adapter is built once in init; each bind only refreshes the title and hands the adapter a
 * fresh list copy of block.contacts.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2

import androidx.recyclerview.widget.SimpleItemAnimator
import client.Contacts
import ru.syneren.eshop.binding.ContactsBinding
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState
import ru.syneren.eshop.presentation.orderCreation.OrderCreationPresenter
import ru.syneren.eshop.presentation.orderCreation.priceFormatterOf
import ru.syneren.eshop.presentation.orderCreation.scopedState
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks.base.BlockDependencies
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks.base.TitledBlockViewHolder
import ru.syneren.eshop.ui.shoppingCart.orderCreation.state.StateDiffCallback
import ru.syneren.eshop.ui.shoppingCart.orderCreation.contact.fields.ContactsAdapter
import ru.napsy.injir.R

class ContactsBlock(dependencies: BlockDependencies, presenter: OrderCreationPresenter) : TitledBlockViewHolder<Contacts>(R.layout.shopping_cart_order_creation_block_contacts, dependencies) {
    private val binding: ContactsBinding = ContactsBinding.bind(containerView)
    private val adapter: ContactsAdapter

    init {
        // The diff callback uses the presenter's priceFormatterOf() result and FieldValueMapper;
        // the scoped state comes from the cart model.
        adapter = ContactsAdapter(
                dependencies.stateHolder,
                StateDiffCallback(
                        dependencies.stateHolder,
                        presenter.priceFormatterOf(),
                        FieldValueMapper
                ),
                presenter,
                presenter.cartModel
                        .scopedState,
                presenter.blockListener)
        with(binding.contactsList){
            // Inside this with block, a bare adapter means the RecyclerView's own property, so the
            // holder's adapter must be named through this@ContactsBlock.
            adapter = this@ContactsBlock.adapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    override fun bind(block: Contacts, state: OrderCreationBlocksState) {
        super.bindWithTitle(block, state)
        adapter.setFields(block.contacts.toList())
    }
}
