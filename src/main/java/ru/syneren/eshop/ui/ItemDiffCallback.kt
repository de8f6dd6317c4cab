package ru.syneren.eshop.ui

import androidx.recyclerview.widget.b0

class ItemDiffCallback : b0<DiffItem>() {
    override fun a(oldItem: DiffItem, newItem: DiffItem): Boolean {
        return oldItem.isSameItem(newItem)
    }

    /**
     * True only for the same instance, not for equal copies.
     */
    override fun b(oldItem: DiffItem, newItem: DiffItem): Boolean {
        return oldItem === newItem
    }
}
