package ru.syneren.eshop.entity.shops

/**
 * Represents a collection of favorite shops identified by their IDs
 * @property ids is a set that identifies a collection of shops, represented as strings
 * */
class FavoriteShops(val ids: Set<String>) {

    /**
     * Returns a new instance; adding an id already present leaves the set unchanged.
     */
    fun addShop(shopId: String): FavoriteShops = FavoriteShops(ids + shopId)

    /**
     * Removing an id that is absent still returns a new, equal instance.
     */
    fun removeShop(shopId: String): FavoriteShops = FavoriteShops(ids - shopId)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FavoriteShops) return false

        return ids == other.ids
    }

    override fun hashCode(): Int {
        return ids.hashCode()
    }

    override fun toString(): String {
        return "FavoriteShops(ids=$ids)"
    }

}
