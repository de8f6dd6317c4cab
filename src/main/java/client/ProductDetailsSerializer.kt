/*
 * Reads and writes ProductDetails2 as a structure of seven elements. The init block builds the
 * descriptor, and the element order there fixes the indices used everywhere else. deserialize
 * collects the values together with a presence mask and passes both to ProductDetails2's
 * seen-based constructor. serialize hands the element writing to ProductDetails2.writeSelf between
 * beginStructure and endStructure, and childSerializers lists the element serializers in the same
 * index order.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.StringSerializer

internal object ProductDetailsSerializer : GeneratedSerializer<ProductDetails2> {
    /**
     * Assigned once in init and read by every serialize and deserialize call.
     */
    override val descriptor: SerialDescriptor

    init {
        val classDescriptor: kotlinx.serialization.internal.PluginGeneratedSerialDescriptor =
            kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("client.GeneratedProductDetails", this, 7)
        // The second argument marks an element as optional: the first five may be absent, while
        // isRecentlyViewedVisible and isAvailabilityVisible are declared required.
        classDescriptor.addElement("fullDescription", true)
        classDescriptor.addElement("detailImages", true)
        classDescriptor.addElement("attributes", true)
        classDescriptor.addElement("selectableProperties", true)
        classDescriptor.addElement("variants", true)
        classDescriptor.addElement("isRecentlyViewedVisible", false)
        classDescriptor.addElement("isAvailabilityVisible", false)
        descriptor = classDescriptor
    }

    override fun deserialize(decoder: Decoder): ProductDetails2 {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // The element values start as null or false and are filled as indices arrive; the seen
        // mask passed along with them tells the constructor which values were actually read.
        var fullDescription: String?
        var detailImages: List<String>?
        var isAvailabilityVisible: Boolean
        var isRecentlyViewedVisible: Boolean
        var selectableProperties: List<GeneratedProductProperty>?
        var attributes: List<ProductAttribute>?
        var variants: List<ProductVariant>?
        // Bit mask of the elements that were read
        var seen: Int
        // When the format guarantees declaration order, the else branch reads every element
        // directly; otherwise indices are pulled one at a time until the decoder returns -1.
        if (!input.decodeSequentially()) {
            fullDescription = null
            detailImages = null
            selectableProperties = null
            attributes = null
            variants = null
            isAvailabilityVisible = false
            isRecentlyViewedVisible = false
            seen = 0
            loop@ while (true) {
                // Elements may come in any order and some may be missing; index n sets bit 1 shl n
                // in seen.
                when (val index = input.decodeElementIndex(desc)) {
                    // End of the structure
                    -1 -> break@loop
                    0 -> {
                        fullDescription = input.decodeStringElement(desc, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        val serializer = ArrayListSerializer(StringSerializer)
                        // When the list element appears again, the earlier list is passed to
                        // updateSerializableElement instead of being decoded afresh; the !! holds
                        // because bit 2 shows the list was already read.
                        detailImages = if ((seen and 2) != 0) {
                            input.updateSerializableElement(desc, 1, serializer, detailImages!!)
                        } else {
                            input.decodeSerializableElement(desc, 1, serializer)
                        }
                        seen = seen or 2
                    }
                    2 -> {
                        val serializer = ArrayListSerializer(ProductAttributeSerializer)
                        attributes = if ((seen and 4) != 0) {
                            input.updateSerializableElement(desc, 2, serializer, attributes!!)
                        } else {
                            input.decodeSerializableElement(desc, 2, serializer)
                        }
                        seen = seen or 4
                    }
                    3 -> {
                        val serializer = ArrayListSerializer(GeneratedProductPropertySerializer)
                        selectableProperties = if ((seen and 8) != 0) {
                            input.updateSerializableElement(desc, 3, serializer, selectableProperties!!)
                        } else {
                            input.decodeSerializableElement(desc, 3, serializer)
                        }
                        seen = seen or 8
                    }
                    4 -> {
                        val serializer = ArrayListSerializer(ProductVariantSerializer)
                        // 0x10 is bit 4, matching the index of variants; 0x20 and 0x40 below match
                        // indices 5 and 6 in the same way.
                        variants = if ((seen and 0x10) != 0) {
                            input.updateSerializableElement(desc, 4, serializer, variants!!)
                        } else {
                            input.decodeSerializableElement(desc, 4, serializer)
                        }
                        seen = seen or 0x10
                    }
                    5 -> {
                        // Index 5 is isRecentlyViewedVisible even though the local variables
                        // declare isAvailabilityVisible first; the descriptor index decides, not
                        // the order of declarations.
                        isRecentlyViewedVisible = input.decodeBooleanElement(desc, 5)
                        seen = seen or 0x20
                    }
                    6 -> {
                        isAvailabilityVisible = input.decodeBooleanElement(desc, 6)
                        seen = seen or 0x40
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        } else {
            // All elements come in declaration order
            fullDescription = input.decodeStringElement(desc, 0)
            detailImages = input.decodeSerializableElement(desc, 1, ArrayListSerializer(StringSerializer))
            attributes = input.decodeSerializableElement(desc, 2, ArrayListSerializer(ProductAttributeSerializer))
            selectableProperties =
                input.decodeSerializableElement(desc, 3, ArrayListSerializer(GeneratedProductPropertySerializer))
            variants = input.decodeSerializableElement(desc, 4, ArrayListSerializer(ProductVariantSerializer))
            isRecentlyViewedVisible = input.decodeBooleanElement(desc, 5)
            isAvailabilityVisible = input.decodeBooleanElement(desc, 6)
            // Int.MAX_VALUE has every bit set, so the constructor treats all seven elements as
            // present; every test from bit 1 through bit 64 gives a non-zero result.
            seen = Int.MAX_VALUE
        }
        // endStructure must come after the last element read so the decoder can finish the
        // enclosing structure.
        input.endStructure(desc)
        // Arguments are passed in index order, with attributes (2) before selectableProperties
        // (3), and the trailing null fills the marker parameter.
        return ProductDetails2(
            seen,
            fullDescription,
            detailImages,
            attributes,
            selectableProperties,
            variants,
            isRecentlyViewedVisible,
            isAvailabilityVisible,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: ProductDetails2) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Which elements to write, including which defaults to skip, is decided by writeSelf; this
        // method only opens and closes the structure.
        ProductDetails2.writeSelf(value, output, desc)
        output.endStructure(desc)
    }

    /**
     * Entries must stay in descriptor index order from 0 to 6, because they are matched to
     * elements by position.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        ArrayListSerializer(StringSerializer),
        ArrayListSerializer(ProductAttributeSerializer),
        ArrayListSerializer(GeneratedProductPropertySerializer),
        ArrayListSerializer(ProductVariantSerializer),
        BooleanSerializer,
        BooleanSerializer
    )
}
