/*
 * Shows the order-creation screen as a RecyclerView list of blocks, with one view holder class for
 * each BaseModel subtype. Items arrive through submitItems, which keeps the list so that
 * refreshItems can resubmit a copy later, and ListAdapter diffs them with the shared
 * StateDiffCallback. getItemViewType maps each item's class to a type constant, onCreateViewHolder
 * builds the holder for that constant, and onBindViewHolder casts the holder back and binds it
 * with the state read from StateHolder. Every holder gets the same state holder and callback
 * through BlockDependencies, so the holders and the diffing read one state.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import client.AdditionalInfoSource
import client.BaseModel
import client.CashBack
import client.Conditions
import client.Contacts
import client.Discount
import client.DeliveryAddress
import client.EmptyValue
import client.ImmediateDelay
import client.PickupAddress2
import client.Prompt
import client.ReceivingWays
import client.UserAgreementSource
import kotlin.reflect.KClass
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState
import ru.syneren.eshop.presentation.orderCreation.OrderCreationPresenter
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks.base.BlockDependencies
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks.base.BlockViewHolder
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2.AdditionalInfoHolder
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2.CashBackHolder
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2.ConditionsBlock
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2.ContactsBlock
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2.CourierAddressBlock
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2.DiscountBlock
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2.DividerBlock
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2.LicenceAgreementBlock
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2.NextButtonBlock
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2.PickupAddressBlock
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2.PromptBlock
import ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2.ReceivingTypeHolder
import ru.syneren.eshop.ui.shoppingCart.orderCreation.state.StateDiffCallback
import ru.syneren.eshop.ui.shoppingCart.orderCreation.state.StateHolder
import ru.syneren.eshop.ui.utils.helpers.exhaustive

class CartBlockAdapter(
        private val presenter: OrderCreationPresenter,
        private val statesHolder: StateHolder,
        private val callback: StateDiffCallback<BaseModel, KClass<*>>
) : ListAdapter<BaseModel, BlockViewHolder<*>>(callback) {

    /**
     * The values 0 to 11 are the view types used by getItemViewType, onCreateViewHolder and
     * getItemId, so each value must stay distinct.
     */
    companion object {
        // Типы вьюх блоков
        private const val TYPE_RECEIVING_TYPES = 0
        private const val TYPE_LICENCE_AGREEMENT = 1
        private const val TYPE_NOT_EMPTY_VALUE = 2
        private const val TYPE_CONTACTS = 3
        private const val TYPE_ADDITIONAL_INFO = 4
        private const val TYPE_DELIVERY_ADDRESS = 5
        private const val TYPE_PICKUP_ADDRESS = 6
        private const val TYPE_CONDITIONS = 7
        private const val TYPE_IMMEDIATE_DELAY = 8
        private const val TYPE_EMPTY_VALUE = 9
        private const val TYPE_CASH_BACK = 10
        private const val TYPE_DISCOUNT = 11
    }

    /**
     * This is the last list given to submitItems, and it is null until then.
     */
    private var items: List<BaseModel>? = null

    /**
     * Stable ids come from getItemId, which returns the view type, so a Discount block has id 11.
     */
    init {
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: BlockViewHolder<*>, position: Int) {
        // The !! throws if StateHolder has no state yet, so the state must be set before the first
        // item is bound.
        val state: OrderCreationBlocksState = statesHolder.state!!

        // Each cast relies on getItemViewType and onCreateViewHolder pairing this item class with
        // that holder class. For example, a Prompt item has type 2, and type 2 creates a
        // PromptBlock.
        when (val item = getItem(position)) {
            is Prompt -> (holder as PromptBlock).bind(item, state)
            is UserAgreementSource -> (holder as LicenceAgreementBlock).bind(item, state)
            is Contacts -> (holder as ContactsBlock).bind(item, state)
            is ReceivingWays -> (holder as ReceivingTypeHolder).bind(item, state)
            is AdditionalInfoSource -> (holder as AdditionalInfoHolder).bind(item, state)
            is DeliveryAddress -> (holder as CourierAddressBlock).bind(item, state)
            is Conditions -> (holder as ConditionsBlock).bind(item, state)
            is CashBack -> (holder as CashBackHolder).bind(item, state)
            is PickupAddress2 -> (holder as PickupAddressBlock).bind(item, state)
            is ImmediateDelay -> (holder as DividerBlock).bind(item, state)
            is EmptyValue -> (holder as NextButtonBlock).bind(item, state)
            is Discount -> (holder as DiscountBlock).bind(item, state)
        }.exhaustive
    }

    override fun onCreateViewHolder(parentView: ViewGroup, viewType: Int): BlockViewHolder<*> {

        // Each holder gets a fresh BlockDependencies, but all of them share this adapter's state
        // holder and diff callback.
        val blockDependencies = BlockDependencies(
                parentView = parentView,
                stateHolder = statesHolder,
                callback = callback
        )

        // DividerBlock, LicenceAgreementBlock, PromptBlock and DiscountBlock get only the
        // dependencies, and the other holders also get the presenter. Any unknown number throws
        // IllegalArgumentException.
        return when (viewType) {
            TYPE_ADDITIONAL_INFO -> AdditionalInfoHolder(dependencies = blockDependencies, presenter = presenter)
            TYPE_CONDITIONS -> ConditionsBlock(dependencies = blockDependencies, presenter = presenter)
            TYPE_CONTACTS -> ContactsBlock(dependencies = blockDependencies, presenter = presenter)
            TYPE_DELIVERY_ADDRESS -> CourierAddressBlock(dependencies = blockDependencies, presenter = presenter)
            TYPE_PICKUP_ADDRESS -> PickupAddressBlock(dependencies = blockDependencies, presenter = presenter)
            TYPE_IMMEDIATE_DELAY -> DividerBlock(dependencies = blockDependencies)
            TYPE_LICENCE_AGREEMENT -> LicenceAgreementBlock(dependencies = blockDependencies)
            TYPE_NOT_EMPTY_VALUE -> PromptBlock(dependencies = blockDependencies)
            TYPE_CASH_BACK -> CashBackHolder(dependencies = blockDependencies, presenter = presenter)
            TYPE_DISCOUNT -> DiscountBlock(dependencies = blockDependencies)
            TYPE_RECEIVING_TYPES -> ReceivingTypeHolder(dependencies = blockDependencies, presenter = presenter)
            TYPE_EMPTY_VALUE -> NextButtonBlock(dependencies = blockDependencies, presenter = presenter)
            else -> throw IllegalArgumentException("viewType can not be $viewType")
        }
    }

    /**
     * ListAdapter does nothing when the very same list instance is submitted again, so toList
     * passes a copy to force a new diff, in which areContentsTheSame checks the current state.
     * Before any submitItems call, items is null, and submitting null empties the list.
     */
    fun refreshItems() {
        submitList(this.items?.toList())
    }

    fun submitItems(list: List<BaseModel>) {
        this.items = list
        submitList(list)
    }

    /**
     * The id equals the view type number.
     */
    override fun getItemId(position: Int): Long = getItemViewType(position).toLong()

    override fun getItemViewType(position: Int): Int {

        // This when has no else branch, so it compiles only while it lists every BaseModel
        // subtype. A new subtype needs a constant here and cases in onCreateViewHolder and
        // onBindViewHolder.
        return when(getItem(position)) {
            is UserAgreementSource -> TYPE_LICENCE_AGREEMENT
            is Prompt -> TYPE_NOT_EMPTY_VALUE
            is Contacts -> TYPE_CONTACTS
            is ReceivingWays -> TYPE_RECEIVING_TYPES
            is AdditionalInfoSource -> TYPE_ADDITIONAL_INFO
            is DeliveryAddress -> TYPE_DELIVERY_ADDRESS
            is PickupAddress2 -> TYPE_PICKUP_ADDRESS
            is Conditions -> TYPE_CONDITIONS
            is ImmediateDelay -> TYPE_IMMEDIATE_DELAY
            is EmptyValue -> TYPE_EMPTY_VALUE
            is CashBack -> TYPE_CASH_BACK
            is Discount -> TYPE_DISCOUNT
        }
    }

}
