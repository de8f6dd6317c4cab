/*
 * Shows the order form's date selector and, once a date is chosen, its time selector as a
 * RecyclerView list. setBlocks builds the list from a Conditions block and the current state, and
 * ListAdapter diffs it with the injected callback. Every row is an OrderSelectorView. bind picks
 * its behaviour by the item's runtime type, DateFilter or TimeField, and sets the error flag,
 * selectability, text and click routing from the presenter's cartModel validators. After each bind
 * the item and the state it was drawn with are handed to callback.putState.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import client.Conditions
import client.DateFilter
import client.ResultBase
import client.TimeField
import kotlin.reflect.KClass
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState
import ru.syneren.eshop.presentation.orderCreation.OrderCreationPresenter
import ru.syneren.eshop.presentation.orderCreation.showCommentEditor
import ru.syneren.eshop.ui.shoppingCart.orderCreation.state.StateDiffCallback
import ru.syneren.eshop.ui.shoppingCart.orderCreation.state.StateHolder
import ru.syneren.eshop.ui.shoppingCart.orderCreation.helpers.Formatters
import ru.syneren.eshop.ui.shoppingCart.orderCreation.views.OrderSelectorView

class OrderCreationAdapter(
    private val stateHolder: StateHolder,
    private val presenter: OrderCreationPresenter,
    private val callback: StateDiffCallback<ResultBase, KClass<*>>
) : ListAdapter<ResultBase, OrderCreationAdapter.ItemViewHolder>(callback) {

    // The time field is shown only once a date is specified.
    fun setBlocks(block: Conditions, state: OrderCreationBlocksState) {
        val specified = state.selectedScoped.isSelectedDateSpecified()
        // The list holds one or two items: with no date it is [dateField], and with a date it is
        // [dateField, timeField]. filterNotNull drops the null that stands in for a hidden time
        // field.
        submitList(listOf(block.dateField, if (!specified) null else block.timeField).filterNotNull())
    }

    override fun onCreateViewHolder(parentView: ViewGroup, viewType: Int): ItemViewHolder {
        // viewType is ignored because both item kinds use the same view class.
        val v = OrderSelectorView(parentView.context)
        // The view is built in code rather than inflated into the parent, so it gets explicit
        // params to fill the row width and wrap its height.
        v.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ItemViewHolder(v)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        // The state holder must hold a state before any row binds, or the non-null assertion
        // throws.
        val state = stateHolder.state!!
        holder.bind(item, state)
        // This runs after bind, so the callback records the state this row is now showing.
        callback.putState(item, state)
    }

    inner class ItemViewHolder(val containerView: OrderSelectorView) : RecyclerView.ViewHolder(containerView) {

        fun bind(item: ResultBase, state: OrderCreationBlocksState) {
            // The placeholder is set for every item, including types that match neither branch
            // below.
            containerView.placeholder = item.result.placeholder

            val selectedScope = state.selectedScoped
            if (item is DateFilter) {
                // The date becomes selectable only once pickup or delivery has been chosen in the
                // selected scope.
                val enabled = selectedScope.hasPickupOrDelivery()
                containerView.error = !presenter.cartModel.dateField.isValid(state)
                containerView.canSelect = enabled
                // A null date sets null text, so a reused view does not keep an older value.
                containerView.text = selectedScope.selectedDate?.let {
                    Formatters.dateFormatter.formatDate(it)
                }
                // The listener captures enabled at bind time, so a state change takes effect on
                // click only after the row is bound again.
                containerView.setOnClickListener {
                    if (enabled) {
                        presenter.showCommentEditor()
                    } else {
                        presenter.scrollToPrevious()
                    }
                }
            } else if (item is TimeField) {
                // The time becomes selectable only once a date is specified, the same condition
                // setBlocks uses to add this row.
                val enabled = selectedScope.isSelectedDateSpecified()
                containerView.error = !presenter.cartModel.timeField.isValid(state)
                containerView.canSelect = enabled
                containerView.text = selectedScope.selectedTime?.let {
                    Formatters.textFormatter.formatTime(it)
                }
                containerView.setOnClickListener {
                    if (enabled) {
                        presenter.showPaymentValidator()
                    } else {
                        presenter.scrollToPrevious()
                    }
                }
            }
        }
    }
}
