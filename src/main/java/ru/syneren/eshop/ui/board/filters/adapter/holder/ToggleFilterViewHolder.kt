/*
 * Shows one toggle filter as a switch row; tapping anywhere on the row flips the switch locally
 * and asks the presenter to toggle that filter.
 */
package ru.syneren.eshop.ui.board.filters.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import client.Toggle
import ru.syneren.eshop.binding.SwitchItemBinding
import ru.syneren.eshop.presentation.board.BoardSearchPresenter
import ru.napsy.injir.R

class ToggleFilterViewHolder(
        private val presenter: BoardSearchPresenter,
        parent: ViewGroup
) : FilterViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.filter_toggle_view, parent, false)
) {

    fun bind(filter: Toggle, selected: Boolean) {
        val binding = SwitchItemBinding.bind(containerView)
        with(containerView) {
            binding.toggleTitle.text = filter.title
            binding.switchButton.isChecked = selected
            // Because this listener is on the whole row rather than the switch, a tap anywhere on
            // the row flips the switch and reports that filter.
            setOnClickListener {
                binding.switchButton.isChecked = !binding.switchButton.isChecked
                presenter.toggleFilter(filter)
            }
        }
    }
}
