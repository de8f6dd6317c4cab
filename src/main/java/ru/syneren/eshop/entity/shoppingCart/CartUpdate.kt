/*
 * Wraps one PriceOrAvailabilityChanged value; two wrappers are equal and hash alike exactly when
 * their values are, per that type's own equals and hashCode.
 */
package ru.syneren.eshop.entity.shoppingCart

import client.PriceOrAvailabilityChanged

class CartUpdate(
    val items: PriceOrAvailabilityChanged
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartUpdate) return false

        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }

    override fun toString(): String {
        return "EndedItemsWrapper(items=$items)"
    }
}
