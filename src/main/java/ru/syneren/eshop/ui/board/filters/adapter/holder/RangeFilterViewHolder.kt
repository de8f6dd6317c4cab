/*
 * Binds an interval filter to a FilterRangeView row: it sets the titles and unit, the full
 * min..max range and the selected thumbs, then routes thumb moves to presenter.updateFilter under
 * the filter's id.
 */
package ru.syneren.eshop.ui.board.filters.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import client.GeneratedSelectedIntervalFilter
import client.Interval
import ru.syneren.eshop.presentation.board.BoardSearchPresenter
import ru.syneren.eshop.ui.board.filters.views.FilterRangeView
import ru.napsy.injir.R

class RangeFilterViewHolder(
    private val presenter: BoardSearchPresenter,
    parent: ViewGroup
) : FilterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.filter_interval_view, parent, false)) {

    fun bind(
        filter: Interval,
        selectedValue: GeneratedSelectedIntervalFilter
    ) {
        with(containerView as FilterRangeView) {
            minTitleText = filter.minTitle
            maxTitleText = filter.maxTitle
            valuePostfix = filter.measure
            // Placing the thumbs reports them; a recycled row's callback would store them as chosen
            // while the list is being laid out.
            onRangeChanged = { _, _ -> }
            // toInt truncates the bounds, so a min of 9.9 is placed at 9.
            setRange(
                filter.min.toInt(),
                filter.max.toInt(),
                selectedValue.min.toInt(),
                selectedValue.max.toInt()
            )
            // Captures this bind's filter id, so moves on a recycled row update the filter that
            // row now shows.
            onRangeChanged = { min, max ->
                presenter.updateFilter(filter.id, min, max)
            }
        }
    }
}
