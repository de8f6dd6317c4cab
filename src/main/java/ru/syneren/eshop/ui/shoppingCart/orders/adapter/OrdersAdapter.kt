/*
 * Shows order previews in a RecyclerView list and diffs entries by order id, so rows are matched
 * across list updates by id alone. Each row inflates the orders item layout, passes its order to
 * the bound order view, and sends a tap on that view to the presenter's selectOrder with the bound
 * order.
 */
package ru.syneren.eshop.ui.shoppingCart.orders.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import client.OrderPreview
import ru.syneren.eshop.binding.OrderViewBinding
import ru.syneren.eshop.presentation.platform.OrdersPresenter
import ru.syneren.eshop.ui.LambdaDiffCallback
import ru.napsy.injir.R

class OrdersAdapter(
    private val presenter: OrdersPresenter,
) : ListAdapter<OrderPreview, OrdersAdapter.OrderViewHolder>(LambdaDiffCallback(areItemsTheSame = { old, new ->
    old.id == new.id
})) {

    inner class OrderViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding = OrderViewBinding.bind(containerView)

        fun bind(order: OrderPreview?) {
            // A null item returns early, so the holder keeps whatever order and click listener it
            // was last bound with.
            order ?: return
            binding.orderView.order = order
            binding.orderView.setOnClickListener {
                presenter.selectOrder(order)
            }

        }

    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.shopping_cart_orders_item, parent, false)
        return OrderViewHolder(view)
    }

}
