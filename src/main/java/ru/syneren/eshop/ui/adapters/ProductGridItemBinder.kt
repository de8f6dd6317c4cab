/*
 * Inflates a grid product item binding from the given inflater without attaching it, because
 * RecyclerView attaches item views itself.
 */
package ru.syneren.eshop.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.syneren.eshop.binding.BoardProductGridItemBinding

internal object ProductGridItemBinder : (LayoutInflater, ViewGroup) -> BoardProductGridItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): BoardProductGridItemBinding =
        BoardProductGridItemBinding.inflate(inflater, parent, false)
}
