/*
 * Serializes ShoppingCartEntry under the descriptor name client.Tab.ShoppingCart, with three
 * string elements: title, iconUrl and tag. Encoding passes the opened structure to
 * ShoppingCartEntry.writeSelf2. Decoding fills three nullable locals, either in index order or by
 * looping over element indexes until READ_DONE, and then builds the entry from them.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ShoppingCartTabSerializer : GeneratedSerializer<ShoppingCartEntry> {
    /**
     * All three elements are marked required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("client.Tab.ShoppingCart", this, 3).apply {
        addElement("title", false)
        addElement("iconUrl", false)
        addElement("tag", false)
    }

    override fun serialize(encoder: Encoder, value: ShoppingCartEntry) {
        encoder.beginStructure(descriptor).run {
            ShoppingCartEntry.writeSelf2(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): ShoppingCartEntry = decoder.beginStructure(descriptor).run  {
        // A null here means the element has not been read yet; this serializer keeps no seen-field
        // mask.
        var title: String? = null
        var iconUrl: String? = null
        var tag: String? = null
        if (decodeSequentially()) {
            title = decodeStringElement(descriptor, 0)
            iconUrl = decodeStringElement(descriptor, 1)
            tag = decodeStringElement(descriptor, 2)
        } else {
            // A repeated index overwrites the value read earlier.
            while (true) when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.READ_DONE -> break
                0 -> {
                    title = decodeStringElement(descriptor, 0)
                }
                1 -> {
                    iconUrl = decodeStringElement(descriptor, 1)
                }
                2 -> {
                    tag = decodeStringElement(descriptor, 2)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        endStructure(descriptor)
        // An element absent from the input leaves its local null, so the matching !! throws a
        // NullPointerException.
        ShoppingCartEntry(
            title!!,
            iconUrl!!,
            tag!!,
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
    )
}
