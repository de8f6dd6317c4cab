/*
 * Reads and writes Board2 as a structure of four String elements: title, iconUrl, id and tagName
 * at indexes 0 to 3. deserialize collects each string and sets bit 1, 2, 4 or 8 of a seen mask as
 * that element is read. It then passes the strings and the mask to the Board2 constructor.
 * serialize frames Board2.write with the same descriptor.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object TabBoardSerializer: GeneratedSerializer<Board2> {
    /**
     * All four elements are added as required, so none is flagged optional in the descriptor.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("client.Tab.Board", this, 4).apply {
        addElement("title",false)
        addElement("iconUrl",false)
        addElement("id",false)
        addElement("tagName",false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, StringSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): Board2 {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var title: String? = null
        var iconUrl: String? = null
        var id: String? = null
        var tagName: String? = null
        // Bit i is set once element i has been read
        var seen = 0


        // Sequential decoding reads the four strings in index order and sets seen to
        // Int.MAX_VALUE, marking all of them as read.
        if (compositeDecoder.decodeSequentially()) {
            title = compositeDecoder.decodeStringElement(descriptor,0)
            iconUrl = compositeDecoder.decodeStringElement(descriptor,1)
            id = compositeDecoder.decodeStringElement(descriptor,2)
            tagName = compositeDecoder.decodeStringElement(descriptor,3)
            seen = Int.MAX_VALUE
        } else {
            loop@ while (true) {
                // Each key found sets its bit. A repeated key overwrites the string, and an index
                // above 3 throws UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.READ_DONE -> break@loop
                    0 -> {
                        title = compositeDecoder.decodeStringElement(descriptor,0)
                        seen = seen or 1
                    }
                    1 -> {
                        iconUrl = compositeDecoder.decodeStringElement(descriptor,1)
                        seen = seen or 2
                    }
                    2 -> {
                        id = compositeDecoder.decodeStringElement(descriptor,2)
                        seen = seen or 4
                    }
                    3 -> {
                        tagName = compositeDecoder.decodeStringElement(descriptor,3)
                        seen = seen or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // When all four keys arrive, in any order, seen is 1+2+4+8 = 15. With tagName missing it
        // is 7, and tagName stays null.
        return Board2(seen, title, iconUrl, id, tagName, null)
    }




    override fun serialize(encoder: Encoder, value: Board2) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        Board2.write(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
