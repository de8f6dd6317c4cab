/*
 * A ReceivingTime variant pairing one day's DateTimeTz with the intervals offered on it; equality
 * needs both the day and the whole list to match.
 */
package ru.syneren.eshop.entity.shoppingCart.receiving

import client.GeneratedTimeInterval

import com.soywiz.klock.DateTimeTz

class Day(
    val daySpan: DateTimeTz,
    override val receivingTimes: List<GeneratedTimeInterval>
) : ReceivingTime() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is Day) {
            return false
        }

        return daySpan == other.daySpan && receivingTimes == other.receivingTimes
    }

    /**
     * Mixes both fields with multiplier 31, consistent with equals.
     */
    override fun hashCode(): Int = daySpan.hashCode() * 31 + receivingTimes.hashCode()

    override fun toString(): String = "Day(daySpan=$daySpan, receivingTimes=$receivingTimes)"
}
