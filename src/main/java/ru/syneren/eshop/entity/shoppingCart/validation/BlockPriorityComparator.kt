/*
 * Casts both items to BaseModel and compares second against first, so priorities 1 and 3 put 3
 * first.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

import client.BaseModel

// Orders blocks by descending priority.
class BlockPriorityComparator<T> : Comparator<T> {
    override fun compare(
        first: T,
        second: T,
    ): Int = compareValues((second as BaseModel).priority, (first as BaseModel).priority)
}
