/*
 * Serializable plural forms, one string per category, with a companion writeSelf that encodes the
 * fields. Each field is written only when it differs from its default (null, or "" for one), or
 * when the encoder asks for defaults through shouldEncodeElementDefault. For example,
 * LocalizationPlurals(one = "item") writes only element 1 unless defaults are requested.
 * serializer() returns LocalizationPluralsSerializer.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.Serializable

@Serializable
data class LocalizationPlurals(
    val zero: String? = null,
    val one: String = "",
    val two: String? = null,
    val few: String? = null,
    val many: String? = null,
    val other: String? = null
) {
    companion object {
        @JvmStatic
        fun writeSelf(self: LocalizationPlurals, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Nullable fields use encodeNullableSerializableElement, so a null can still be
            // written when defaults are forced.
            if ((self.zero != null) || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), self.zero)
            // one is non-null with "" as its default, so it is written as a plain string element.
            if ((self.one != "") || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeStringElement(serialDesc, 1, self.one)
            if ((self.two != null) || output.shouldEncodeElementDefault(serialDesc, 2)) output.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), self.two)
            if ((self.few != null) || output.shouldEncodeElementDefault(serialDesc, 3)) output.encodeNullableSerializableElement(serialDesc, 3, String.serializer(), self.few)
            if ((self.many != null) || output.shouldEncodeElementDefault(serialDesc, 4)) output.encodeNullableSerializableElement(serialDesc, 4, String.serializer(), self.many)
            if ((self.other != null) || output.shouldEncodeElementDefault(serialDesc, 5)) output.encodeNullableSerializableElement(serialDesc, 5, String.serializer(), self.other)
        }

        fun serializer(): KSerializer<LocalizationPlurals> = LocalizationPluralsSerializer
    }
}
