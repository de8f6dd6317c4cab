/*
 * Converts LocalLocalization to and from kotlinx.serialization formats as a two-element structure,
 * localeKey at index 0 and items at index 1. The descriptor built in init names both elements.
 * serialize has LocalLocalization.writeSelf write the fields between beginStructure and
 * endStructure. deserialize reads the elements back and passes them, with a mask of which ones it
 * saw, to the LocalLocalization constructor that takes that mask. childSerializers lists one
 * serializer per element in the same index order as the descriptor.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.GeneratedSerializer

object LocalLocalizationSerializer : GeneratedSerializer<LocalLocalization> {
    override val descriptor: SerialDescriptor

    init {
        // The element count 2 must match the addElement calls below. The second addElement
        // argument marks an element as optional, so the input may leave it out.
        val builder = PluginGeneratedSerialDescriptor("client.GeneratedLocalLocalization", this, 2)
        builder.addElement("localeKey", true)
        builder.addElement("items", true)
        descriptor = builder
    }

    override fun patch(decoder: Decoder, old: LocalLocalization): LocalLocalization {
        super.patch(decoder, old)
        throw NullPointerException()
    }

    override fun serialize(encoder: Encoder, value: LocalLocalization) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        LocalLocalization.writeSelf(value, output, desc)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): LocalLocalization {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // A format that decodes sequentially delivers every element in index order, so the else
        // branch reads both elements directly. Otherwise elements arrive by index in any order
        // until decodeElementIndex returns -1.
        if (!input.decodeSequentially()) { 
            var localeKey: String? = null
            var items: List<LocalizationItem>? = null
            var bits0 = 0
            mainLoop@while (true) {
                val index = input.decodeElementIndex(desc)
                when (index) {
                    -1 -> break@mainLoop
                    0 -> {
                        localeKey = input.decodeStringElement(desc, 0)
                        // bits0 records which elements were seen: bit 1 for localeKey and bit 2
                        // for items, so reading both gives 3.
                        bits0 = bits0 or 1
                    }
                    1 -> {
                        val tmp0 = ArrayListSerializer(LocalizationItemSerializer)
                        // If items has already appeared, the earlier list is passed to
                        // updateSerializableElement instead of decoding the element afresh.
                        items = if (bits0 and 2 != 0) {
                            input.updateSerializableElement(desc, 1, tmp0, items!!)
                        } else {
                            input.decodeSerializableElement(desc, 1, tmp0)
                        }
                        bits0 = bits0 or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            input.endStructure(desc)
            return LocalLocalization(
                    bits0,
                    localeKey,
                    items,
                    null
            )
        }
        else {
        val localeKey = input.decodeStringElement(desc, 0)
        val items = input.decodeSerializableElement(desc, 1, ArrayListSerializer(LocalizationItemSerializer)) as List<LocalizationItem>?
        input.endStructure(desc)
        // Int.MAX_VALUE sets every mask bit, so the constructor treats both elements as present.
        return LocalLocalization(
                Int.MAX_VALUE,
                localeKey,
                items,
                null
        )
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, ArrayListSerializer(LocalizationItemSerializer))
}
