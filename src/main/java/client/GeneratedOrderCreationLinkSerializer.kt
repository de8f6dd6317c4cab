/*
 * Reads and writes OrderCreationLink as a structure of two strings: title at index 0 and url at
 * index 1. deserialize collects both fields plus a bitmask of which were read, then passes them to
 * OrderCreationLink's four-argument constructor. serialize opens one structure and delegates
 * element output to OrderCreationLink.write, so the indices used there must match this descriptor.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object GeneratedOrderCreationLinkSerializer : GeneratedSerializer<OrderCreationLink> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("client.GeneratedOrderCreationLink", this, 2).apply {
            // The true flag marks each element optional, so the descriptor does not require either
            // key.
            addElement("title", true)
            addElement("url", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): OrderCreationLink {
        return decoder.beginStructure(descriptor).let {
            val desc = descriptor
            var readIndex = 0
            var title: String? = null
            var url: String? = null
            // When the format cannot promise element order, indices arrive one at a time. -1 ends
            // the object, and any index other than 0 or 1 throws UnknownFieldException.
            if (!it.decodeSequentially()) {
                var reading = true
                while (reading) {
                    when (val index = it.decodeElementIndex(desc)) {
                        -1 -> reading = false
                        0 -> {
                            title = it.decodeStringElement(desc, 0)
                            // Bit 1 records title and bit 2 records url. For example, input with
                            // only url gives readIndex = 2 and title still null.
                            readIndex = readIndex or 1
                        }
                        1 -> {
                            url = it.decodeStringElement(desc, 1)
                            readIndex = readIndex or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            } else {
                title = it.decodeStringElement(desc, 0)
                url = it.decodeStringElement(desc, 1)
                // Sequential mode reads index 0 then 1 directly. Int.MAX_VALUE has every bit the
                // mask uses set, marking both elements as read.
                readIndex = Int.MAX_VALUE
            }
            it.endStructure(desc)
            OrderCreationLink(readIndex, title, url, null)
        }

    }

    override fun serialize(encoder: Encoder, value: OrderCreationLink) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        OrderCreationLink.write(value, output, desc)
        output.endStructure(desc)
    }

}
