/*
 * Holds a serializable list of locales and a default locale key, both of which default to empty.
 * The extra constructor rebuilds an instance from decoded values and uses the default for each
 * element whose bit in seen1 is clear. writeSelf is the reverse step: it leaves out any element
 * that still equals its default, unless the encoder asks for defaults to be written.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.Serializable

@Serializable
data class GeneratedLocalization(
    val locales: List<LocalLocalization> = emptyList(),
    val defaultLocaleKey: String = ""
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        locales: List<LocalLocalization>?,
        defaultLocaleKey: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) locales!! else emptyList(),
        if ((seen1 and 2) != 0) defaultLocaleKey!! else ""
    )

    companion object {
        @JvmStatic
        fun writeSelf(self: GeneratedLocalization, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // For example, an empty locales list is skipped, and decoding then sets it back to
            // emptyList because bit 0 of seen1 stays clear.
            if (self.locales.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeSerializableElement(serialDesc, 0, ArrayListSerializer(LocalLocalizationSerializer), self.locales)
            if ((self.defaultLocaleKey != "") || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeStringElement(serialDesc, 1, self.defaultLocaleKey)
        }
    }
}
