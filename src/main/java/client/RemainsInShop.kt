package client

import kotlinx.serialization.Serializable

/**
 * shop and quantity are required; priceInShop may be absent or null.
 */
@Serializable
internal data class RemainsInShop(val shop: GeneratedShop,
        val priceInShop: Double? = null,
        val quantity: Long) {
    override fun toString(): String =
        "GeneratedRemainsInShop(shop=$shop, priceInShop=$priceInShop, quantity=$quantity)"
}
