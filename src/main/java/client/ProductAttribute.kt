package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationConstructorMarker

/**
 * Every field has a default, so an empty object decodes to an attribute with all fields at their
 * defaults.
 */
@Serializable(with = ProductAttributeSerializer::class) data class ProductAttribute(val key: String = "", val title: String = "", val value: String = "") {

    // used by the serializer; seen has one bit per decoded element
    constructor(seen: Int, key: String?, title: String?, value: String?, marker: SerializationConstructorMarker?) : this(
        if ((seen and 0x1) != 0) key!! else "",
        if ((seen and 0x2) != 0) title!! else "",
        if ((seen and 0x4) != 0) value!! else ""
    )

    override fun toString(): String = "GeneratedProductAttribute(key=$key, title=$title, value=$value)"

    companion object {
        @JvmStatic
        fun writeSelf(self: ProductAttribute, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Each field is written only when it differs from its default or the format asks for
            // defaults. Skipped fields come back as defaults because their mask bits stay clear.
            if (self.key != "" || output.shouldEncodeElementDefault(serialDesc, 0))
                output.encodeStringElement(serialDesc, 0, self.key)
            if (self.title != "" || output.shouldEncodeElementDefault(serialDesc, 1))
                output.encodeStringElement(serialDesc, 1, self.title)
            if (self.value != "" || output.shouldEncodeElementDefault(serialDesc, 2))
                output.encodeStringElement(serialDesc, 2, self.value)
        }
    }
}
