/*
 * Lists selectable product properties. Each row shows the property title and its currently
 * selected value, and a tap on a row sends that property to onItemClick. Items arrive through
 * setAll, which submits the list to ListAdapter so its diff decides which rows are rebound.
 */
package ru.syneren.eshop.ui.board.productDetails.properties

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.syneren.eshop.binding.CurrentValueBinding
import ru.syneren.eshop.presentation.board.SelectivityProperty
import ru.syneren.eshop.ui.LambdaDiffCallback
import ru.napsy.injir.R

/**
 * The lambda given to LambdaDiffCallback compares only selected and title. Other fields of
 * SelectivityProperty play no part in the diff.
 */
class ProductItemsAdapter(private val onItemClick: (SelectivityProperty) -> Unit) :
    androidx.recyclerview.widget.ListAdapter<SelectivityProperty, ProductItemsAdapter.SelectivityViewHolder>(
        LambdaDiffCallback({ oldItem, newItem ->
            oldItem.selected == newItem.selected && oldItem.title == newItem.title
        })
    ) {
    /** Replaces all items with the given list. */
    fun setAll(items: List<SelectivityProperty>) = submitList(items)

    override fun onBindViewHolder(holder: SelectivityViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parentView: ViewGroup, viewType: Int): SelectivityViewHolder {
        return SelectivityViewHolder(
            LayoutInflater.from(parentView.context)
                .inflate(R.layout.catalog_item_details_selectable_property, parentView, false)
        )
    }

    inner class SelectivityViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        private val binding = CurrentValueBinding.bind(containerView)

        fun bind(item: SelectivityProperty) {
            binding.titleText.setText(item.title)
            binding.currentValueText.setText(item.selected)
            // The listener is set again on every bind, so a tap reports the item now shown and not
            // one the recycled holder showed before.
            binding.root.setOnClickListener {
                onItemClick(item)
            }
        }
    }
}
