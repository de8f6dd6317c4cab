/*
 * Sealed base of receiving options; each subtype exposes its time intervals.
 */
package ru.syneren.eshop.entity.shoppingCart.receiving

import client.GeneratedTimeInterval

sealed class ReceivingTime {
    abstract val receivingTimes: List<GeneratedTimeInterval>
}
