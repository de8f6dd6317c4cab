/*
 * Wraps a single ShopFilterKind, which Shop.isMatch switches on; two filters are equal, and hash
 * alike, whenever their kinds are equal.
 */
package ru.syneren.eshop.entity.shops

class ShopFilter(val kind: ShopFilterKind) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ShopFilter) return false

        return kind == other.kind
    }

    override fun hashCode(): Int {
        return kind.hashCode()
    }

    override fun toString(): String {
        return "ShopFilter(kind=$kind)"
    }
}
