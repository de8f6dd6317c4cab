package ru.syneren.eshop.ui

import android.annotation.SuppressLint
import androidx.recyclerview.widget.b0

class LambdaDiffCallback<TItem>(private val isSameItems: (oldItem: TItem, newItem: TItem) -> Boolean) : b0<TItem>() {
    @SuppressLint("DiffUtilEquals")
    override fun a(oldItem: TItem, newItem: TItem) = oldItem == newItem

    /**
     * The lambda decides here; the other override uses plain equality.
     */
    override fun b(oldItem: TItem, newItem: TItem) = isSameItems(oldItem, newItem)

}
