/*
 * DiffUtil callback for DiffItem lists: items match only when they are the same instance, and
 * their contents are compared through isSameItem.
 */
package ru.syneren.eshop.ui

import androidx.recyclerview.widget.DiffUtil.ItemCallback

class ItemDiffCallback : ItemCallback<DiffItem>() {
    override fun areContentsTheSame(oldItem: DiffItem, newItem: DiffItem): Boolean {
        return oldItem.isSameItem(newItem)
    }

    override fun areItemsTheSame(oldItem: DiffItem, newItem: DiffItem): Boolean {
        return oldItem === newItem
    }
}
