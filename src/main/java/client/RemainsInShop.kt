/*
 * Pairs a shop with its quantity there and an optional price, for kotlinx.serialization. The
 * bit-mask constructor throws MissingFieldException when shop or quantity was not decoded, and
 * leaves priceInShop null when it is absent. `write$Self` always writes shop and quantity, and
 * writes the price only when it is non-null or when the encoder asks for defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.Serializable

@Serializable
data class GeneratedRemainsInShop(val shop: GeneratedShop,
        val priceInShop: Double? = null,
        val quantity: Long) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        shop: GeneratedShop?,
        priceInShop: Double?,
        quantity: Long,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) == 0) throw MissingFieldException("shop") else shop!!,
        if ((seen1 and 2) != 0) priceInShop else null,
        if ((seen1 and 4) == 0) throw MissingFieldException("quantity") else quantity
    )

    override fun toString(): String =
        "GeneratedRemainsInShop(shop=$shop, priceInShop=$priceInShop, quantity=$quantity)"

    companion object {
        @JvmStatic
        fun `write$Self`(self: GeneratedRemainsInShop, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeSerializableElement(serialDesc, 0, ShopSerializer, self.shop)
            // Uses encodeNullableSerializableElement because priceInShop can still be null here
            // when the encoder asks for defaults.
            if ((self.priceInShop != null) || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeNullableSerializableElement(serialDesc, 1, Double.serializer(), self.priceInShop)
            output.encodeLongElement(serialDesc, 2, self.quantity)
        }
    }
}
