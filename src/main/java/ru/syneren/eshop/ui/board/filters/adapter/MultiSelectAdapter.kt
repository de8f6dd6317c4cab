/*
 * Lists the values of one multi-select filter as checkbox rows, diffed by value id. setSelectedIds
 * stores the chosen ids and rebinds all rows, and each bind checks whether its row's id is among
 * them.
 */
package ru.syneren.eshop.ui.board.filters.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import client.MultiSelectSearchFilterValue
import ru.syneren.eshop.presentation.board.SearchFilterPresenter
import ru.syneren.eshop.ui.LambdaDiffCallback
import ru.syneren.eshop.ui.board.filters.adapter.holder.MultiSelectItemViewHolder

class MultiSelectAdapter(
        private val presenter: SearchFilterPresenter
) : ListAdapter<MultiSelectSearchFilterValue, MultiSelectItemViewHolder>(LambdaDiffCallback(MultiSelectItemIdComparator::hasSameId)) {

    /**
     * Empty until setSelectedIds is called, so every row starts unchecked.
     */
    private var selectedIds: List<String> = emptyList()

    override fun onBindViewHolder(holder: MultiSelectItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, selectedIds.contains(item.id))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MultiSelectItemViewHolder(presenter, parent)

    fun setSelectedIds(selectedIds: List<String>) {
        this.selectedIds = selectedIds
        notifyDataSetChanged()
    }
}
