/*
 * Defines a serializable product preview with ten elements, four of which have defaults: title and
 * shortDescription default to empty strings, and imageUrl and oldPrice default to null. Decoding
 * goes through the seen1 constructor, which fills in missing defaulted fields and throws
 * MissingFieldException for any other missing field. Encoding goes through write$Self, which
 * leaves out a defaulted field that still holds its default unless the encoder asks for defaults.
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
data class GeneratedProductPreview(
    val id: String,
    val title: String = "",
    val imageUrl: String? = null,
    val shortDescription: String = "",
    val price: Double,
    val oldPrice: Double? = null,
    val unit: Double,
    val measureLocalizationKey: String,
    val isGroup: Boolean,
    val canAddInCartOnlyOnce: Boolean,
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        id: String?,
        title: String?,
        imageUrl: String?,
        shortDescription: String?,
        price: Double,
        oldPrice: Double?,
        unit: Double,
        measureLocalizationKey: String?,
        isGroup: Boolean,
        canAddInCartOnlyOnce: Boolean,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) == 0) throw MissingFieldException("id") else id!!,
        if ((seen1 and 2) != 0) title!! else "",
        if ((seen1 and 4) != 0) imageUrl else null,
        if ((seen1 and 8) != 0) shortDescription!! else "",
        if ((seen1 and 16) == 0) throw MissingFieldException("price") else price,
        if ((seen1 and 32) != 0) oldPrice else null,
        if ((seen1 and 64) == 0) throw MissingFieldException("unit") else unit,
        if ((seen1 and 128) == 0) throw MissingFieldException("measureLocalizationKey") else measureLocalizationKey!!,
        if ((seen1 and 256) == 0) throw MissingFieldException("isGroup") else isGroup,
        if ((seen1 and 512) == 0) throw MissingFieldException("canAddInCartOnlyOnce") else canAddInCartOnlyOnce
    )

    companion object {
        @JvmStatic
        fun `write$Self`(self: GeneratedProductPreview, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // The id at index 0 has no default and is always written first.
            output.encodeStringElement(serialDesc, 0, self.id)
            // For example, a title of "" is skipped unless shouldEncodeElementDefault returns true
            // for index 1, and when it is skipped, decoding restores the same empty default.
            if ((self.title != "") || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeStringElement(serialDesc, 1, self.title)
            // A null imageUrl is skipped in the same way; when it is written, it goes through the
            // nullable element path so that null can be encoded.
            if ((self.imageUrl != null) || output.shouldEncodeElementDefault(serialDesc, 2)) output.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), self.imageUrl)
            if ((self.shortDescription != "") || output.shouldEncodeElementDefault(serialDesc, 3)) output.encodeStringElement(serialDesc, 3, self.shortDescription)
            // The required fields price, unit, measureLocalizationKey, isGroup and
            // canAddInCartOnlyOnce are written unconditionally, at index 4 and at indices 6 to 9.
            output.encodeDoubleElement(serialDesc, 4, self.price)
            if ((self.oldPrice != null) || output.shouldEncodeElementDefault(serialDesc, 5)) output.encodeNullableSerializableElement(serialDesc, 5, Double.serializer(), self.oldPrice)
            output.encodeDoubleElement(serialDesc, 6, self.unit)
            output.encodeStringElement(serialDesc, 7, self.measureLocalizationKey)
            output.encodeBooleanElement(serialDesc, 8, self.isGroup)
            output.encodeBooleanElement(serialDesc, 9, self.canAddInCartOnlyOnce)
        }
    }
}
