/*
 * Shows order fields as title and value rows in a RecyclerView ListAdapter, and diffs the list
 * with ItemEqualityFunction through LambdaDiffCallback. onCreateViewHolder inflates the row
 * layout. Each holder binds TitleValueBinding once and then fills both texts on every bind. A tap
 * on any row calls the single onItemClick callback, which gets no field or position.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import client.OrderField
import ru.syneren.eshop.binding.TitleValueBinding
import ru.syneren.eshop.ui.LambdaDiffCallback
import ru.napsy.injir.R

class OrderFieldsAdapter(
    private val onItemClick: () -> Unit
) : ListAdapter<OrderField, OrderFieldsAdapter.FieldViewHolder>(LambdaDiffCallback(ItemEqualityFunction)) {

    /**
     * It is inner so that bind can reach the adapter's onItemClick.
     */
    inner class FieldViewHolder(val containerView: View): RecyclerView.ViewHolder(containerView) {

        private val binding = TitleValueBinding.bind(containerView)

        fun bind(field: OrderField) = with(binding){
            titleText.text = field.title
            valueText.text = field.value
            // Each bind replaces the previous listener, so a recycled row never keeps a stale one.
            root.setOnClickListener {
                onItemClick()
            }
        }

    }

    override fun onBindViewHolder(holder: FieldViewHolder, position: Int) {
        val field = getItem(position)
        holder.bind(field)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FieldViewHolder {
        val view = LayoutInflater.from(parent.context).let {
            // attachToRoot is false because RecyclerView attaches the row itself.
            it.inflate(R.layout.shopping_cart_order_field, parent, false)
        }
        return FieldViewHolder(view)
    }

}
