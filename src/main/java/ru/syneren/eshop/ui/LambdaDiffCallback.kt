/*
 * DiffUtil callback that takes item identity from a lambda and checks contents with equals.
 */
package ru.syneren.eshop.ui

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil.ItemCallback

class LambdaDiffCallback<TItem : Any>(private val areItemsTheSame: (oldItem: TItem, newItem: TItem) -> Boolean) : ItemCallback<TItem>() {
    /**
     * The lint warning about using equals here is suppressed.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: TItem, newItem: TItem) = oldItem == newItem

    override fun areItemsTheSame(oldItem: TItem, newItem: TItem) = areItemsTheSame.invoke(oldItem, newItem)

}
