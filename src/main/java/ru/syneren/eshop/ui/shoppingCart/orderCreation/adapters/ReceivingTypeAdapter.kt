/*
 * Lists receiving ways as radio rows and reports a pick to OrderCreationPresenter through
 * selectReceivingWay. Clicks do not change the highlighted row here; it is worked out on each bind
 * by comparing the row's wayId with selectedType, which the caller assigns. Both the radio button
 * and the whole row send the same wayId, so a tap anywhere on the row acts the same.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import client.OrderReceivingWayField
import kotlinx.android.extensions.LayoutContainer
import ru.syneren.eshop.binding.RadioItemBinding
import ru.syneren.eshop.presentation.orderCreation.OrderCreationPresenter
import ru.syneren.eshop.ui.LambdaDiffCallback
import ru.napsy.injir.R

class ReceivingTypeAdapter(
    internal val presenter: OrderCreationPresenter
): ListAdapter<OrderReceivingWayField, ReceivingTypeAdapter.ReceivingTypeViewHolder>(
    LambdaDiffCallback(
        ReceivingTypeComparator
    )
) {
    /**
     * Any assignment rebinds every row through notifyDataSetChanged, even if the value did not
     * change, because the old and new selected rows both need repainting.
     */
    var selectedType: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: ReceivingTypeViewHolder, position: Int) {
        val item = getItem(position)

        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceivingTypeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.shopping_cart_order_creation_block_receiving_type_item,
            parent,
            false
        )
        return ReceivingTypeViewHolder(view)
    }


    inner class ReceivingTypeViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer{
        private val binding = RadioItemBinding.bind(containerView)

        fun bind(item: OrderReceivingWayField) {
            with(binding.radioButton) {
                // Set to true or false on every bind, so a recycled button never keeps the
                // previous row's selected state.
                isSelected = item.wayId == selectedType
                text = item.title
                setOnClickListener(
                    ReceivingTypeRadioListener(
                        this@ReceivingTypeAdapter,
                        item
                    )
                )
            }
            // The row-level listener sends the same wayId as the button's listener, so taps
            // outside the button also select this way.
            binding.root.run {
                setOnClickListener(
                    ReceivingTypeRowListener(
                        this@ReceivingTypeAdapter,
                        item
                    )
                )
            }
        }
    }

}
