/*
 * Serializable banner grid made of a column count, a height ratio and banner items, with items
 * defaulting to an empty list. The secondary constructor rebuilds it from decoded values and a
 * seen1 bitmask, throwing MissingFieldException when columnsCount or heightRatio is absent.
 * writeSelf always encodes elements 0 and 1, and encodes element 2 only when items is non-empty or
 * the format asks for defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class GeneratedBannersPart(
  public val columnsCount: Long,
  public val heightRatio: Double,
  public val items: List<GeneratedBanner2> = emptyList()
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        columnsCount: Long,
        heightRatio: Double,
        items: List<GeneratedBanner2>?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) == 0) throw MissingFieldException("columnsCount") else columnsCount,
        if ((seen1 and 2) == 0) throw MissingFieldException("heightRatio") else heightRatio,
        if ((seen1 and 4) != 0) items!! else emptyList()
    )

    companion object {
        @JvmStatic
        fun writeSelf(self: GeneratedBannersPart, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeLongElement(serialDesc, 0, self.columnsCount)
            output.encodeDoubleElement(serialDesc, 1, self.heightRatio)
            // Example: with items empty and shouldEncodeElementDefault false, the items field is
            // left out, and decoding restores emptyList because bit 4 stays unset.
            if (self.items.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 2)) output.encodeSerializableElement(serialDesc, 2, ArrayListSerializer(GeneratedBannerSerializer), self.items)
        }
    }
}
