/*
 * Pairs a city with a list of per-shop remains entries for serialization. The seen1 constructor
 * throws MissingFieldException when city is absent and uses an empty list when inShops is missing.
 * write always encodes city at index 0, and encodes inShops at index 1 only when it is non-empty
 * or defaults are requested.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class GeneratedRemainsInCity(
    @SerialName("city") public val city: GeneratedCity,
    @SerialName("inShops") public val inShops: List<GeneratedRemainsInShop> = emptyList(),
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    internal constructor(
        seen1: Int,
        city: GeneratedCity?,
        inShops: List<GeneratedRemainsInShop>?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) == 0) throw MissingFieldException("city") else city!!,
        if ((seen1 and 2) != 0) inShops!! else emptyList()
    )

    public override fun toString(): String =
        "GeneratedRemainsInCity(city=$city, inShops=$inShops)"

    companion object {
        @JvmStatic
        fun write(self: GeneratedRemainsInCity, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeSerializableElement(serialDesc, 0, GeneratedCitySerializer, self.city)
            if (self.inShops.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeSerializableElement(serialDesc, 1, ArrayListSerializer(GeneratedRemainsInShopSerializer), self.inShops)
        }
    }
}
