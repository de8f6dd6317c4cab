/*
 * Encodes and decodes DeliveryZonesGroup with three elements: a required "id" string, an optional
 * "title" string and an optional "zones" list of DeliveryZone. Encoding delegates to
 * DeliveryZonesGroup.writeSelf between the begin and end of the structure. Decoding collects the
 * raw values and a bit mask of which elements arrived, then hands both to the DeliveryZonesGroup
 * mask constructor.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object DeliveryZonesGroupSerializer : GeneratedSerializer<DeliveryZonesGroup> {
    /**
     * The order of elements here fixes the indices 0, 1 and 2 that the decode loop and
     * childSerializers both use.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("client.GeneratedDeliveryZonesGroup", this, 3).apply {
            addElement("id", false)
            addElement("title", true)
            addElement("zones", true)
    }

    override fun serialize(encoder: Encoder, value: DeliveryZonesGroup) {
        val output = encoder.beginStructure(descriptor)
        DeliveryZonesGroup.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DeliveryZonesGroup {
         var propMask: Int = 0
         var prop0: String? = null; var prop1: String? = null; var prop2: List<DeliveryZone>? = null

        val input = decoder.beginStructure(descriptor)
        // Formats that report sequential decoding yield every element in index order, so no index
        // lookup is done and the mask is set to all ones.
        if (input.decodeSequentially()) {
            // all elements come in declaration order
            prop0 = input.decodeStringElement(descriptor, 0)
            prop1 = input.decodeStringElement(descriptor, 1)
            prop2 = input.decodeSerializableElement(descriptor, 2, ListSerializer(DeliveryZoneSerializer))
            propMask = Int.MAX_VALUE
        } else {
        while(true) {

            val index = input.decodeElementIndex(descriptor)

            if (index == CompositeDecoder.READ_DONE) {
                break
            } else if (index == 0) {
                prop0 = input.decodeStringElement(descriptor, 0)
                propMask = propMask or 0x1
            } else if (index == 1) {
                prop1 = input.decodeStringElement(descriptor, 1)
                propMask = propMask or 0x2
            } else if (index == 2) {
                val zonesSerializer = ListSerializer(DeliveryZoneSerializer)
                // A repeated "zones" key is merged with the list already read instead of replacing
                // it; bit 0x4 guarantees prop2 is non-null before the !!.
                prop2 = if ((propMask and 0x4) != 0) input.updateSerializableElement(descriptor, 2, zonesSerializer, prop2!!) else input.decodeSerializableElement(descriptor, 2, zonesSerializer)
                propMask = propMask or 0x4
            } else {
                throw UnknownFieldException(index)
            }
        }

        }
        input.endStructure(descriptor)

        // Mask example: input with only "id" and "zones" gives 0x1 or 0x4 = 0x5, so title is
        // passed on as absent.
        return DeliveryZonesGroup(propMask, prop0, prop1, prop2, null)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), ListSerializer(DeliveryZoneSerializer))
}
