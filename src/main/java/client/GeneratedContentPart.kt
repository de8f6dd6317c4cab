/*
 * Holds one content part: a required id and kind, optional title and text strings, and three
 * nullable sub-parts for banners, links and products. The secondary constructor builds it from
 * decoded values and a seen1 bit mask. It throws MissingFieldException when bit 1 (id) or bit 2
 * (kind) is clear and falls back to the declared defaults for the other elements. The companion's
 * write emits elements in index order 0 to 6: id and kind always, the rest only when they differ
 * from their default or the encoder asks for defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.MissingFieldException

data class GeneratedContentPart(
    val id: String,
    val kind: ContentKind,
    val title: String = "",
    val banners: GeneratedBannersPart? = null,
    val links: LinksPart? = null,
    val products: ProductsPart? = null,
    val text: String = ""
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        id: String?,
        kind: ContentKind?,
        title: String?,
        banners: GeneratedBannersPart?,
        links: LinksPart?,
        products: ProductsPart?,
        text: String?,
        serializationConstructorMarker: kotlinx.serialization.SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) id!! else throw MissingFieldException("id"),
        if ((seen1 and 2) != 0) kind!! else throw MissingFieldException("kind"),
        if ((seen1 and 4) != 0) title!! else "",
        if ((seen1 and 8) != 0) banners else null,
        if ((seen1 and 0x10) != 0) links else null,
        if ((seen1 and 0x20) != 0) products else null,
        if ((seen1 and 0x40) != 0) text!! else ""
    )

    companion object{
        // Example: a part whose banners, links and products are all null writes id, kind and any
        // non-default strings, and skips indexes 3 to 5 unless shouldEncodeElementDefault returns
        // true for them.
        public fun write(self: GeneratedContentPart, output: kotlinx.serialization.CompositeEncoder, serialDesc: kotlinx.serialization.SerialDescriptor): Unit{
            
            output.encodeStringElement(serialDesc, 0, self.id)
            // A new ContentKindSerializer instance is created on each write call for the kind
            // element.
            output.encodeSerializableElement(serialDesc, 1, ContentKindSerializer(), self.kind)
            
            if ((self.title != "") || (output.shouldEncodeElementDefault(serialDesc, 2))) output.encodeStringElement(serialDesc, 2, self.title)
            if ((self.banners != null) || (output.shouldEncodeElementDefault(serialDesc, 3))) output.encodeNullableSerializableElement(serialDesc, 3, BannersPartSerializer, self.banners)
            if ((self.links != null) || (output.shouldEncodeElementDefault(serialDesc, 4))) output.encodeNullableSerializableElement(serialDesc, 4, GeneratedLinksPartSerializer, self.links)
            if ((self.products != null) || (output.shouldEncodeElementDefault(serialDesc, 5))) output.encodeNullableSerializableElement(serialDesc, 5, GeneratedProductsPartSerializer, self.products)
            if ((self.text != "") || (output.shouldEncodeElementDefault(serialDesc, 6))) output.encodeStringElement(serialDesc, 6, self.text)
        }
        

    }
}
