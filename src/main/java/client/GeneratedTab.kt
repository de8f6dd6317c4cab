/*
 * Describes a tab with a required kind of type MainScreen and an optional title, icon URL and id,
 * plus the serialization glue. The seen-bits constructor rebuilds a tab from decoded elements, and
 * write$Self emits them. kind always goes through TabKindSerializer. title and iconUrl default to
 * empty strings and id defaults to null; these three are written only when they differ from their
 * default or the encoder asks for defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.Serializable

/**
 * The elements are ordered title 0, kind 1, iconUrl 2, id 3, matching seen1 bits 1, 2, 4 and 8.
 * For example, seen1 = 2 gives title "", the decoded kind, iconUrl "" and id null. Any seen1
 * without bit 2 throws MissingFieldException.
 */
@Serializable
data class GeneratedTab(
        val title: String = "",
        @Serializable(with = TabKindSerializer::class)
        val kind: MainScreen,
        val iconUrl: String = "",
        val id: String? = null
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        title: String?,
        kind: MainScreen?,
        iconUrl: String?,
        id: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) title!! else "",
        if ((seen1 and 2) == 0) throw MissingFieldException("kind") else kind!!,
        if ((seen1 and 4) != 0) iconUrl!! else "",
        if ((seen1 and 8) != 0) id else null
    )

    companion object {
        @JvmStatic
        fun `write$Self`(self: GeneratedTab, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            if ((self.title != "") || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeStringElement(serialDesc, 0, self.title)
            // A new TabKindSerializer is created on every call, and kind has no default, so it is
            // always written.
            output.encodeSerializableElement(serialDesc, 1, TabKindSerializer(), self.kind)
            if ((self.iconUrl != "") || output.shouldEncodeElementDefault(serialDesc, 2)) output.encodeStringElement(serialDesc, 2, self.iconUrl)
            // id is nullable, so it goes through the nullable element encoder with String's
            // serializer.
            if ((self.id != null) || output.shouldEncodeElementDefault(serialDesc, 3)) output.encodeNullableSerializableElement(serialDesc, 3, String.serializer(), self.id)
        }
    }
}
