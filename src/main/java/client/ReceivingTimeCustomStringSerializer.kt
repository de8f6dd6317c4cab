/*
 * Reads and writes ReceivingTimeCustomString as a structure with one optional String element named
 * value. deserialize reads that element either directly, when the decoder decodes sequentially, or
 * through an index loop. It then passes the result and a seen bit mask to the
 * ReceivingTimeCustomString constructor. serialize delegates element writing to
 * ReceivingTimeCustomString.write.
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

object ReceivingTimeCustomStringSerializer: GeneratedSerializer<ReceivingTimeCustomString> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("client.GeneratedReceivingTimeCustomString", this, 1).apply {
        addElement("value",true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    override fun deserialize(decoder: Decoder): ReceivingTimeCustomString {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var value: String? = null
        // Bit i is set once element i has been read
        var seen = 0


        // Sequential decoding reads the single element at once and marks all bits present via
        // Int.MAX_VALUE.
        if (compositeDecoder.decodeSequentially()) {
            value = compositeDecoder.decodeStringElement(descriptor,0)
            seen = Int.MAX_VALUE
        } else {
            loop@ while (true) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.READ_DONE -> break@loop
                    0 -> {
                        // A repeated value key is decoded again, and the later string replaces the
                        // earlier one.
                        value = compositeDecoder.decodeStringElement(descriptor,0)
                        seen = seen or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // With an empty object the loop ends at once, so seen is 0 and value is null when the
        // constructor is called.
        return ReceivingTimeCustomString(seen, value, null)
    }




    override fun serialize(encoder: Encoder, value: ReceivingTimeCustomString) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        ReceivingTimeCustomString.write(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
