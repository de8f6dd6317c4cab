/*
 * Holds a link with three defaulted fields: title, nullable iconUrl and deepLink. No element is
 * required, so the secondary constructor fills any element whose seen1 bit is clear with its
 * default instead of throwing. equals, hashCode and toString all cover the same three fields. The
 * companion's write skips any field that still holds its default, unless the encoder asks for
 * defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

class GeneratedLink(
    val title: String = "",
    val iconUrl: String? = null,
    val deepLink: String = ""
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        title: String?,
        iconUrl: String?,
        deepLink: String?,
        serializationConstructorMarker: kotlinx.serialization.SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) title!! else "",
        if ((seen1 and 2) != 0) iconUrl else null,
        if ((seen1 and 4) != 0) deepLink!! else ""
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return !(other !is GeneratedLink || title != other.title || iconUrl != other.iconUrl || deepLink != other.deepLink)
    }

    /**
     * Combines the three hashes with multiplier 31 in field order; a null iconUrl contributes 0,
     * so equal links always hash alike.
     */
    override fun hashCode(): Int = ((title.hashCode() * 31) + (iconUrl?.hashCode() ?: 0)) * 31 + deepLink.hashCode()

    override fun toString(): String = "GeneratedLink(title=$title, iconUrl=$iconUrl, deepLink=$deepLink)"

    companion object{
        public fun write(self: GeneratedLink, output: kotlinx.serialization.CompositeEncoder, serialDesc: kotlinx.serialization.SerialDescriptor): Unit{
            
            if ((self.title != "") || (output.shouldEncodeElementDefault(serialDesc, 0))) output.encodeStringElement(serialDesc, 0, self.title)
            // iconUrl goes through the nullable element path because it may be null, unlike the
            // two string fields.
            if ((self.iconUrl != null) || (output.shouldEncodeElementDefault(serialDesc, 1))) output.encodeNullableSerializableElement(serialDesc, 1, kotlinx.serialization.internal.StringSerializer, self.iconUrl)
            if ((self.deepLink != "") || (output.shouldEncodeElementDefault(serialDesc, 2))) output.encodeStringElement(serialDesc, 2, self.deepLink)
        }
    }
}
