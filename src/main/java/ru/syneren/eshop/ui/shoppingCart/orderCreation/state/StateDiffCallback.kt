/*
 * A DiffUtil callback that treats items with equal keys as the same item and lets a validator
 * decide whether their contents are unchanged. Saved states are kept per key in a map that
 * putState fills.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.state

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import ru.syneren.eshop.entity.shoppingCart.validation.OrderCreationBlocksState
import ru.syneren.eshop.presentation.orderCreation.ItemValidator

/**
 * Класс сравнения элементов списка адаптера с учетом текущего состояния экрана.
 * В локальной мапе хранятся сохраненные состояния элементов по их ключам.
 */
class StateDiffCallback<TItem : Any, TKey>(
        private val stateHolder: StateHolder,
        private val comparator: ItemValidator<TItem>,
        private val getKey: (item: TItem) -> TKey
) : DiffUtil.ItemCallback<TItem>() {

    private val states = mutableMapOf<TKey, OrderCreationBlocksState>()

    private fun stateOf(item: TItem): OrderCreationBlocksState? {
        return this.states[getKey(item)]
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: TItem, newItem: TItem): Boolean {
        val isSameItem = oldItem == newItem
        // stateOf looks up newItem's key and gives null for a key never passed to putState. The !!
        // throws if StateHolder has no state.
        val isSameState = this.comparator.isValid(newItem, stateOf(newItem), this.stateHolder.state!!)
        // Contents count as unchanged only if the items are equal and the comparator accepts them.
        // An equal pair that the comparator rejects is still rebound.
        return isSameItem && isSameState
    }

    override fun areItemsTheSame(oldItem: TItem, newItem: TItem): Boolean {
        return getKey(oldItem) == getKey(newItem)
    }

    /**
     * This overwrites any state saved earlier for the same key.
     */
    fun putState(item: TItem, state: OrderCreationBlocksState) {
        this.states[this.getKey(item)] = state
    }

}
