/*
 * Shows one multi-select filter as a row with its title and the titles of its chosen values,
 * joined with commas. Tapping the row hands the filter to the presenter.
 */
package ru.syneren.eshop.ui.board.filters.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import client.MultiSelect
import client.MultiSelectSearchFilterValue
import ru.syneren.eshop.binding.PropertyItemBinding
import ru.syneren.eshop.presentation.board.BoardSearchPresenter
import ru.napsy.injir.R

class MultiSelectFilterViewHolder(
        private val presenter: BoardSearchPresenter,
        parent: ViewGroup
) : FilterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.filter_multi_select_view, parent, false)) {

    fun bind(filter: MultiSelect, selectedValueIds: List<String>) {
        val selectedValues = mutableListOf<MultiSelectSearchFilterValue>()
        // Walks filter.values rather than the ids, so the text follows the filter's order and
        // drops ids it does not contain; for example, values A, B, C with selected ids [C, A] give
        // "A, C".
        filter.values.forEach { value ->
            if (selectedValueIds.contains(value.id)) {
                selectedValues.add(value)
            }
        }

        val binding = PropertyItemBinding.bind(containerView)
        binding.propertyNameView.text = filter.title
        binding.selectedValuesView.text = selectedValues.joinToString { it.title }

        // The listener is replaced on each bind, so a recycled row reports the filter it now
        // shows.
        containerView.setOnClickListener {
            presenter.selectFilter(filter)
        }
    }
}
