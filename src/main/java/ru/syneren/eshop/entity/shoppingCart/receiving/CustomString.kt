/*
 * A ReceivingTime variant holding free-form text instead of time slots, so it always reports an
 * empty interval list and two instances are equal when their text matches.
 */
package ru.syneren.eshop.entity.shoppingCart.receiving

import client.GeneratedTimeInterval

class CustomString(val value: String) : ReceivingTime() {
    override val receivingTimes: List<GeneratedTimeInterval> get() = emptyList()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is CustomString) {
            return false
        }

        return value == other.value
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "CustomString(value=$value)"
}
