/*
 * Reads and writes LocalizationItem as a structure of two required elements, key at index 0 and
 * plurals at index 1. Decoding takes the fixed order when the decoder allows sequential reading,
 * and otherwise loops over element indexes until READ_DONE, so elements may come in any order. On
 * both paths a missing element ends in MissingFieldException, and in the loop an index above 1
 * ends in UnknownFieldException. Encoding always writes both elements in index order.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object LocalizationItemSerializer : GeneratedSerializer<LocalizationItem> {
    /**
     * Both elements are marked not optional; their indexes match those used in deserialize and
     * serialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("client.GeneratedLocalizationItem", this, 2).apply {
            addElement("key", false)
            addElement("plurals", false)
        }

    override fun deserialize(decoder: Decoder): LocalizationItem {
        val input = decoder.beginStructure(descriptor)
        var key: String? = null
        var plurals: LocalizationPlurals? = null
        // In sequential mode both elements are read in order, with no per-index check.
        if (input.decodeSequentially()) {
            key = input.decodeStringElement(descriptor, 0)
            plurals = input.decodeSerializableElement(descriptor, 1, LocalizationPlurals.serializer())
        } else {
            loop@ while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.READ_DONE -> break@loop
                    // A repeated key simply overwrites the one read before.
                    0 -> key = input.decodeStringElement(descriptor, 0)
                    1 -> {
                        // A repeated element updates the value read before
                        val old = plurals
                        plurals = if (old != null) {
                            input.updateSerializableElement(descriptor, 1, LocalizationPlurals.serializer(), old)
                        } else {
                            input.decodeSerializableElement(descriptor, 1, LocalizationPlurals.serializer())
                        }
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure runs before the required-field checks below.
        input.endStructure(descriptor)
        return LocalizationItem(
            key ?: throw MissingFieldException("key"),
            plurals ?: throw MissingFieldException("plurals")
        )
    }

    override fun serialize(encoder: Encoder, value: LocalizationItem) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.key)
        output.encodeSerializableElement(descriptor, 1, LocalizationPlurals.serializer(), value.plurals)
        output.endStructure(descriptor)
    }

    /**
     * Order matches the element indexes: String for key, then the plurals serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), LocalizationPlurals.serializer())
}
