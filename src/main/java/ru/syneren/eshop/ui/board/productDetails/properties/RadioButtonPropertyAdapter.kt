/*
 * Shows the values of one property as radio rows, checks the rows whose item is selected, and
 * sends the tapped value's string to onItemClicked. Items are replaced through setItems, which
 * submits the list to ListAdapter. The diff compares items by data-class equality, so a change in
 * value or selected counts as a different item.
 */
package ru.syneren.eshop.ui.board.productDetails.properties

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.syneren.eshop.binding.NamedRadioItemBinding
import ru.syneren.eshop.ui.LambdaDiffCallback
import ru.napsy.injir.R

/** The name the property sheet gives the adapter. */
typealias PropertiesAdapter = RadioButtonPropertyAdapter

class RadioButtonPropertyAdapter(
    private val onItemClicked: ((String) -> Unit)
) : androidx.recyclerview.widget.ListAdapter<ProductSelectablePropertyItem, RadioButtonPropertyAdapter.RadioButtonPropertyViewHolder>(
    LambdaDiffCallback({ a, b -> a == b })
) {
    inner class RadioButtonPropertyViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        private val binding = NamedRadioItemBinding.bind(containerView)

        /**
         * A tap reports only item.value, so two items with equal values give the callback the same
         * string.
         */
        fun bind(item: ProductSelectablePropertyItem) {
            binding.nameView.setText(item.value)
            binding.root.setOnClickListener {
                onItemClicked(
                    item.value
                )
            }
            // The checked state is set on every bind, because a recycled holder may still show the
            // previous row's state.
            binding.radioButton.setChecked(item.selected)
        }
    }

    /** Replaces all items with the given list (null clears it). */
    fun setItems(items: List<ProductSelectablePropertyItem>?) = submitList(items)

    override fun onBindViewHolder(holder: RadioButtonPropertyViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RadioButtonPropertyViewHolder {
        return RadioButtonPropertyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.radio_button_extended_property_item,
                parent,
                false
            )
        )
    }
}
