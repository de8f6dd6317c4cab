@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor

/**
 * Список ссылок
 *
 * @property items Список ссылок
 */
public class LinksPart constructor(items: List<GeneratedLink> = emptyList()) {
    public val items: List<GeneratedLink> = items

    // Used by the deserializer; bit 0 of seen tells whether items were read
    public constructor(seen: Int, items: List<GeneratedLink>?, marker: kotlinx.serialization.SerializationConstructorMarker?) :
            this(if ((seen and 1) != 0) items!! else emptyList())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinksPart) return false
        if (items == other.items) return true
        return false
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        return result
    }

    override fun toString(): String = "GeneratedLinksPart(items=$items)"

    public companion object {
        @JvmStatic
        public fun write(self: LinksPart, output: kotlinx.serialization.CompositeEncoder, serialDesc: SerialDescriptor) {
            // Items are written only when non-empty, or when output.shouldEncodeElementDefault(serialDesc, 0) is true; a
            // skipped field reads back as emptyList because its seen bit stays clear.
            if (self.items != emptyList<GeneratedLink>() || output.shouldEncodeElementDefault(serialDesc, 0))
                    output.encodeSerializableElement(serialDesc, 0, kotlinx.serialization.internal.ArrayListSerializer(GeneratedLinkSerializer),
                    self.items)
        }
    }
}
