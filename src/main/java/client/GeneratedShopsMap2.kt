/*
 * Bundles lists of shops, cities, week work times and shop clusters into one serializable value,
 * and all four lists default to empty. Decoding goes through the seen1 constructor, where any
 * element whose bit is clear becomes an empty list. writeSelf encodes the lists at indices 0 to 3,
 * and serializer() returns GeneratedShopsMapSerializer for callers that need a KSerializer.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field is required, so input with none of the four elements still decodes. Example: seen1 = 5
 * keeps shops and workTimes and leaves cities and clusters empty.
 */
@Serializable
public data class GeneratedShopsMap2(
    @SerialName("shops") public val shops: List<GeneratedShop> = emptyList(),
    @SerialName("cities") public val cities: List<GeneratedCity> = emptyList(),
    @SerialName("workTimes") public val workTimes: List<WeekWorkTime> = emptyList(),
    @SerialName("clusters") public val clusters: List<GeneratedShopsCluster> = emptyList(),
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        shops: List<GeneratedShop>?,
        cities: List<GeneratedCity>?,
        workTimes: List<WeekWorkTime>?,
        clusters: List<GeneratedShopsCluster>?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) shops!! else emptyList(),
        if ((seen1 and 2) != 0) cities!! else emptyList(),
        if ((seen1 and 4) != 0) workTimes!! else emptyList(),
        if ((seen1 and 8) != 0) clusters!! else emptyList()
    )

    public override fun toString(): String =
        "GeneratedShopsMap(shops=$shops, cities=$cities, workTimes=$workTimes, clusters=$clusters)"

    companion object {
        @JvmStatic
        fun writeSelf(self: GeneratedShopsMap2, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Each list is skipped when empty unless the encoder asks for defaults. An encoded
            // empty list and a missing one decode to the same value, so nothing is lost. Non-empty
            // lists go through ArrayListSerializer wrapped around the element serializer.
            if (self.shops.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeSerializableElement(serialDesc, 0, kotlinx.serialization.internal.ArrayListSerializer(ShopSerializer), self.shops)
            if (self.cities.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeSerializableElement(serialDesc, 1, kotlinx.serialization.internal.ArrayListSerializer(GeneratedCitySerializer), self.cities)
            if (self.workTimes.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 2)) output.encodeSerializableElement(serialDesc, 2, kotlinx.serialization.internal.ArrayListSerializer(WeekWorkTimeSerializer), self.workTimes)
            if (self.clusters.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 3)) output.encodeSerializableElement(serialDesc, 3, kotlinx.serialization.internal.ArrayListSerializer(ShopsClusterSerializer), self.clusters)
        }

        /**
         * Gives callers the KSerializer for this type without naming the serializer object.
         */
        fun serializer(): KSerializer<GeneratedShopsMap2> = GeneratedShopsMapSerializer
    }
}
