/*
 * Shows one multi-select value as a checkbox row; tapping the row flips the box and tells the
 * presenter to toggle that value.
 */
package ru.syneren.eshop.ui.board.filters.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import client.MultiSelectSearchFilterValue
import ru.syneren.eshop.binding.CheckboxItemBinding
import ru.syneren.eshop.presentation.board.SearchFilterPresenter
import ru.napsy.injir.R

class MultiSelectItemViewHolder(
        private val presenter: SearchFilterPresenter,
        parent: ViewGroup
) : FilterViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.filter_multi_select_item_view, parent, false)
) {

    fun bind(multiSelectItem: MultiSelectSearchFilterValue, selected: Boolean) {
        val binding = CheckboxItemBinding.bind(containerView)
        binding.checkbox.text = multiSelectItem.title
        binding.checkbox.isChecked = selected

        containerView.setOnClickListener {
            // The box is flipped here before the presenter call, so the row shows the change
            // before any rebind.
            binding.checkbox.isChecked = !binding.checkbox.isChecked
            presenter.toggleSelection(multiSelectItem)
        }
    }
}
