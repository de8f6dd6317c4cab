/*
 * Orders Day items by ascending daySpan; every compared element must be a Day for the casts to
 * succeed.
 */
package ru.syneren.eshop.di

import ru.syneren.eshop.entity.shoppingCart.receiving.Day

class TimeSlotComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        return compareValues((o as Day).daySpan, (o1 as Day).daySpan)
    }
}
