/*
 * Turns a pickup point into and out of a structure of three string elements, id, receivingTimeId
 * and title, of which only title is optional. deserialize reads elements in whatever order the
 * decoder gives them, keeps each string in a slot by its index and records the ones seen in a bit
 * mask. PickupPoint's constructor then gets the mask and the three values. serialize hands the
 * writing to PickupPoint.write between beginStructure and endStructure.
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

object PickupPointSerializer : GeneratedSerializer<PickupPoint> {
    /**
     * The order of addElement fixes indices 0, 1 and 2, which deserialize uses as array slots and
     * bit positions.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("client.GeneratedPickupPoint", this, 3).apply {
            addElement("id", false)
            addElement("receivingTimeId", false)
            addElement("title", true)
        }

    override fun deserialize(decoder: Decoder): PickupPoint {
        val input = decoder.beginStructure(descriptor)
        // Bit i is set when element i was read; the constructor throws for a missing id or receivingTimeId.
        var seen = 0
        val values = arrayOfNulls<String>(3)
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.READ_DONE -> break@loop
                // Index i sets bit 1 shl i. A point with only id and title gives seen = 1 or 4 = 5
                // and leaves values[1] null. A repeated key overwrites its slot.
                0, 1, 2 -> {
                    values[index] = input.decodeStringElement(descriptor, index)
                    seen = seen or (1 shl index)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return PickupPoint(seen, values[0], values[1], values[2], null)
    }

    override fun serialize(encoder: Encoder, value: PickupPoint) {
        val output = encoder.beginStructure(descriptor)
        PickupPoint.write(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, StringSerializer)
}
