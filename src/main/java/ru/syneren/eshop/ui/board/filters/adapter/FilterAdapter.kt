/*
 * Shows the search filters in a RecyclerView, with one row kind for each of Toggle, MultiSelect
 * and Interval. getItemViewType maps each item to a view-type constant, onCreateViewHolder builds
 * the matching holder with the shared presenter, and onBindViewHolder casts the holder back to
 * that type and binds it with the current selection. Toggle and multi-select rows read the
 * selection stored by setSelected, while interval rows read the presenter's selectedFilters
 * instead. The list diff compares filters by id only.
 */
package ru.syneren.eshop.ui.board.filters.adapter

import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import client.GeneratedSelectedIntervalFilter
import client.Interval
import client.MultiSelect
import client.SelectedSearchFilters
import client.Toggle
import client.ToggleBase
import ru.syneren.eshop.presentation.board.BoardSearchPresenter
import ru.syneren.eshop.ui.LambdaDiffCallback
import ru.syneren.eshop.ui.board.filters.adapter.holder.FilterViewHolder
import ru.syneren.eshop.ui.board.filters.adapter.holder.MultiSelectFilterViewHolder
import ru.syneren.eshop.ui.board.filters.adapter.holder.RangeFilterViewHolder
import ru.syneren.eshop.ui.board.filters.adapter.holder.ToggleFilterViewHolder

class FilterAdapter(
    private val presenter: BoardSearchPresenter
) : ListAdapter<ToggleBase, FilterViewHolder>(LambdaDiffCallback(ItemIdComparator::hasSameId)) {

    /**
     * Starts empty until setSelected is called, and only Toggle and MultiSelect rows read it.
     */
    private var selectedFilters: SelectedSearchFilters = SelectedSearchFilters()

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        // The holder casts hold because getItemViewType and onCreateViewHolder pair each item type
        // with the same holder type.
        when (val item = getItem(position)) {
            is Toggle -> (holder as ToggleFilterViewHolder).bind(item, selectedFilters.isSelected(item.id))
            is MultiSelect -> (holder as MultiSelectFilterViewHolder).bind(item, selectedFilters.getValueIds(item.id))
            is Interval -> {
                // Without a stored selection the interval starts from its initial bounds
                val selectedInterval = presenter.selectedFilters.firstOrNull { it.id == item.id }
                (holder as RangeFilterViewHolder).bind(item, selectedInterval ?: GeneratedSelectedIntervalFilter(item.id, item.initialMin, item.initialMax))
            }
        }
    }

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is Toggle -> TOGGLE
        is MultiSelect -> MULTI_SELECT
        is Interval -> INTERVAL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return when (viewType) {
            TOGGLE -> ToggleFilterViewHolder(presenter, parent)
            MULTI_SELECT -> MultiSelectFilterViewHolder(presenter, parent)
            INTERVAL -> RangeFilterViewHolder(presenter, parent)
            else -> throw IllegalArgumentException("viewType can not be $viewType")
        }
    }

    /**
     * Replaces the whole selection and rebinds every row, because a change is not tied to
     * particular positions.
     */
    fun setSelected(selected: SelectedSearchFilters) {
        Log.i("TEST:", "$selected")
        selectedFilters = selected
        notifyDataSetChanged()
    }

    companion object {
        private const val TOGGLE = 0
        private const val MULTI_SELECT = 1
        private const val INTERVAL = 2
    }
}
