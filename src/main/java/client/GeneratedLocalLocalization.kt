/*
 * Models a locale key with its list of localization items as a serializable value. Decoding goes
 * through the seen1 constructor, which fills any element not present with its default. Encoding
 * goes through writeSelf, which leaves out fields still at their default unless the encoder asks
 * for defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class LocalLocalization(
  val localeKey: String = "",
  val items: List<LocalizationItem> = emptyList(),
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        localeKey: String?,
        items: List<LocalizationItem>?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) localeKey!! else "",
        if ((seen1 and 2) != 0) items!! else emptyList()
    )

    companion object {
        @JvmStatic
        fun writeSelf(self: LocalLocalization, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // The key is written only when it is non-empty or the encoder emits defaults. For
            // example, with an empty key and defaults off, element 0 is left out, and decoding
            // restores it to "".
            if ((self.localeKey != "") || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeStringElement(serialDesc, 0, self.localeKey)
            // The same rule applies to the list, so an empty list is omitted, and any items
            // present are encoded through ArrayListSerializer wrapping LocalizationItemSerializer.
            if (self.items.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeSerializableElement(serialDesc, 1, ArrayListSerializer(LocalizationItemSerializer), self.items)
        }
    }
}
