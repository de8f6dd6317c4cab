/*
 * Reads and writes ReceivingAt as two optional, nullable elements: customString (index 0) and
 * timeInterval (index 1). deserialize collects them into locals, sets bit 1 or bit 2 in a mask for
 * each element read, and passes the values and mask to ReceivingAt's four-argument constructor.
 * serialize opens a structure, lets ReceivingAt.write emit the elements, and closes it.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ReceivingAtSerializer : GeneratedSerializer<ReceivingAt> {

    /**
     * Both elements are optional, so an empty object decodes to two nulls and mask 0.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("client.GeneratedReceivingAt", this, 2).apply {
            addElement("customString", isOptional = true)
            addElement("timeInterval", isOptional = true)
        }

    override fun patch(decoder: Decoder, old: ReceivingAt): ReceivingAt {
        return super.patch(decoder, old)
    }

    override fun deserialize(decoder: Decoder): ReceivingAt {
        var customString: String? = null
        var timeInterval: GeneratedTimeInterval? = null
        // Bit mask of the elements that were read.
        var decode_index = 0
        var input = decoder
        var desc = descriptor
        var composite = input.beginStructure(desc)
        // Sequential mode reads both elements in declaration order and sets the mask to
        // Int.MAX_VALUE, marking all elements as seen.
        if (composite.decodeSequentially()) {
            customString = composite.decodeNullableSerializableElement(desc, 0, StringSerializer.nullable)
            timeInterval = composite.decodeNullableSerializableElement(desc, 1, GeneratedTimeInterval.serializer().nullable)
            decode_index = Int.MAX_VALUE
        } else {
            var decode_flag = true
            while (decode_flag) {

                // Out-of-order mode loops until READ_DONE. For example, input with only
                // timeInterval sets the mask to 2 and leaves customString null.
                val index = composite.decodeElementIndex(desc)
                when (index) {
                    CompositeDecoder.READ_DONE -> decode_flag = false
                    0 -> {
                        // A repeated customString (bit 1 already set) is handled by passing the
                        // earlier value to updateNullableSerializableElement.
                        customString = if ((decode_index and 1) != 0) {
                            composite.updateNullableSerializableElement(desc, 0, StringSerializer.nullable, customString)
                        } else {
                            composite.decodeNullableSerializableElement(desc, 0, StringSerializer.nullable)
                        }
                        decode_index = decode_index or 1
                    }
                    1 -> {
                        // Same repeat check for timeInterval, using bit 2. Mask 3 means both
                        // elements arrived.
                        timeInterval = if ((decode_index and 2) != 0) {
                            composite.updateNullableSerializableElement(desc, 1, GeneratedTimeInterval.serializer().nullable, timeInterval)
                        } else {
                            composite.decodeNullableSerializableElement(desc, 1, GeneratedTimeInterval.serializer().nullable)
                        }
                        decode_index = decode_index or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure before the result is built, keeping begin and end paired on the
        // decoder.
        composite.endStructure(desc)
        return ReceivingAt(
            decode_index,
            customString,
            timeInterval,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: ReceivingAt) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        ReceivingAt.write(value, output, desc)
        output.endStructure(desc)
    }

    /**
     * Entries follow descriptor order: a nullable string serializer, then the nullable
     * GeneratedTimeInterval serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            GeneratedTimeInterval.serializer().nullable
        )
    }
}
