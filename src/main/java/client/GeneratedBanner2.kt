/*
 * Banner data for kotlinx.serialization, with a plain constructor, a presence-mask constructor for
 * decoding and a write routine for encoding. The required id and openDetailsOnClick are always
 * decoded and written. The six other fields fall back to empty strings, empty lists or null when
 * absent, and are written only when they differ from those defaults or the encoder asks for
 * defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.KSerializer
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.StringSerializer

/**
 * The fields hold element indexes 0 through 7 in this order, and both the mask bits 0x1 to 0x80
 * and the indexes in write depend on it, so a reorder must change both.
 */
data class GeneratedBanner2(
        val id: String,
        val title: String = "",
        val detailText: String = "",
        val previewImage: String = "",
        val detailImages: List<String> = listOf(),
        val deepLink: String? = null,
        val openDetailsOnClick: Boolean,
        val productsToAddToCart: List<GeneratedProductPreview> = listOf()
) {

    // Used on deserialization: seen1 marks which fields were present in the input
    constructor(
            seen1: Int,
            id: String?,
            title: String?,
            detailText: String?,
            previewImage: String?,
            detailImages: List<String>?,
            deepLink: String?,
            openDetailsOnClick: Boolean,
            productsToAddToCart: List<GeneratedProductPreview>?,
            serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
            if ((seen1 and 0x1) == 0) throw MissingFieldException("id") else id as String,
            if ((seen1 and 0x2) != 0) title as String else "",
            if ((seen1 and 0x4) != 0) detailText as String else "",
            if ((seen1 and 0x8) != 0) previewImage as String else "",
            if ((seen1 and 0x10) != 0) detailImages as List<String> else listOf(),
            if ((seen1 and 0x20) != 0) deepLink else null,
            if ((seen1 and 0x40) == 0) throw MissingFieldException("openDetailsOnClick") else openDetailsOnClick,
            if ((seen1 and 0x80) != 0) productsToAddToCart as List<GeneratedProductPreview> else listOf()
    )

    companion object {
        // Returns the shared GeneratedBannerSerializer object instead of building a new
        // serializer.
        fun serializer(): KSerializer<GeneratedBanner2> = GeneratedBannerSerializer
        @JvmStatic
        fun write(self: GeneratedBanner2, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Index 0 has no default, so id is written unconditionally.
            output.encodeStringElement(serialDesc, 0, self.id)
            // For example, a title of "" is skipped unless shouldEncodeElementDefault is true for
            // index 1, while "Sale" is always written.
            if (self.title != "" || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeStringElement(serialDesc, 1, self.title)
            if (self.detailText != "" || output.shouldEncodeElementDefault(serialDesc, 2)) output.encodeStringElement(serialDesc, 2, self.detailText)
            if (self.previewImage != "" || output.shouldEncodeElementDefault(serialDesc, 3)) output.encodeStringElement(serialDesc, 3, self.previewImage)
            // Lists are compared by content, so any empty list counts as the default and is
            // skipped.
            if (self.detailImages != listOf<String>() || output.shouldEncodeElementDefault(serialDesc, 4)) output.encodeSerializableElement(serialDesc, 4, ArrayListSerializer(StringSerializer), self.detailImages)
            // The nullable encoder is needed because null is both the default and a value that
            // gets written when defaults are encoded.
            if (self.deepLink != null || output.shouldEncodeElementDefault(serialDesc, 5)) output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer, self.deepLink)
            // Like id, openDetailsOnClick has no default and is always written.
            output.encodeBooleanElement(serialDesc, 6, self.openDetailsOnClick)
            if (self.productsToAddToCart != listOf<GeneratedProductPreview>() || output.shouldEncodeElementDefault(serialDesc, 7)) output.encodeSerializableElement(serialDesc, 7, ArrayListSerializer(GeneratedProductPreviewSerializer), self.productsToAddToCart)
        }
    }

    /**
     * The printed prefix is GeneratedBanner, not this class's own name.
     */
    override fun toString(): String =
            "GeneratedBanner(id=$id, title=$title, detailText=$detailText, previewImage=$previewImage, detailImages=$detailImages, deepLink=$deepLink, openDetailsOnClick=$openDetailsOnClick, productsToAddToCart=$productsToAddToCart)"

}
