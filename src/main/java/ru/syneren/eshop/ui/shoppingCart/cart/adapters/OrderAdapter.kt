/*
 * Lists ProductsGroup values as order rows, diffed by OrderIdComparator. Each row holds an
 * OrderView. Bind hands the order to that view, whose setter fills the row, and attaches an
 * OrderClickListener that sends taps to the presenter's onOrderClick through the holder's adapter
 * property.
 */
package ru.syneren.eshop.ui.shoppingCart.cart.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import client.ProductsGroup
import ru.syneren.eshop.binding.OrderViewBinding
import ru.syneren.eshop.presentation.platform.ShoppingCartPresenter
import ru.syneren.eshop.ui.LambdaDiffCallback
import ru.napsy.injir.R

class OrderAdapter(
    val presenter: ShoppingCartPresenter,
) : ListAdapter<ProductsGroup, OrderAdapter.OrderViewHolder>(LambdaDiffCallback(OrderIdComparator)) {

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val order = getItem(position)
        holder.bind(order)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.shopping_cart_orders_item, parent, false)
        return OrderViewHolder(itemView)
    }

    inner class OrderViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        private val binding = OrderViewBinding.bind(containerView)
        fun bind(order: ProductsGroup) {
            with(binding.orderView) {
                // Assigning order runs OrderView's setter, which redraws the row's texts and field
                // list.
                this.order = order
                // A new listener per bind keeps the click tied to the order now shown in this
                // recycled row.
                this.setOnClickListener(OrderClickListener(this@OrderViewHolder, order))
            }
        }

        val adapter get() = this@OrderAdapter
    }
}
