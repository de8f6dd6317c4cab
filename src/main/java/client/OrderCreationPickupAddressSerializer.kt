/*
 * Converts OrderCreationPickupAddress to and from eight elements in the order the descriptor
 * declares. deserialize works in one of two ways. It either walks whatever element indices the
 * decoder reports, in any order and with repeats, or, for formats that decode sequentially, reads
 * all eight in index order. Both paths record a bitmask of decoded elements and hand it, with the
 * raw values, to the class's marker constructor, which settles defaults and missing fields.
 * serialize delegates element writing to write$Self.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object OrderCreationPickupAddressSerializer : GeneratedSerializer<OrderCreationPickupAddress> {
    /**
     * The serial name and element names are what formats see, and indices 0 to 7 must stay aligned
     * with deserialize, childSerializers and write$Self. The boolean marks an element optional, so
     * the first five may be absent while place, dividerAfter and weight are flagged required.
     */
    final override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("client.GeneratedOrderCreationPickupAddress", this, 8).apply {
        addElement("title", true)
        addElement("desc", true)
        addElement("groups", true)
        addElement("receivingTimes", true)
        addElement("group", true)
        addElement("place", false)
        addElement("dividerAfter", false)
        addElement("weight", false)
    }

    final override fun deserialize(decoder: Decoder): OrderCreationPickupAddress {
        val desc = descriptor
        val beginStructure = decoder.beginStructure(desc)
        var title: String? = null
        var subtitle: String? = null
        var cartItems: List<GeneratedPickupPointsGroup>? = null
        var receivingTimes: List<ReceivingTime>? = null
        var additionalInfo: OrderCreationField? = null
        var source: OrderCreationField? = null
        // The primitives need a starting value before decoding; whether they count as present is
        // decided by seen, not by these values.
        var dividerAfter: Boolean = false
        var estimatedWeight: Long = 0L
        // Bitmask of the elements that were decoded
        var seen = 0
        // A format reporting decodeSequentially true supplies the elements in declared order with
        // none skipped, so no indices are requested.
        if (!beginStructure.decodeSequentially()) {
            var decoding = true
            while (decoding) {
                val index = beginStructure.decodeElementIndex(desc)
                when (index) {
                    -1 -> decoding = false
                    0 -> {
                        title = beginStructure.decodeStringElement(desc, index)
                        seen = seen or 1
                    }
                    1 -> {
                        subtitle = beginStructure.decodeStringElement(desc, index)
                        seen = seen or 2
                    }
                    2 -> {
                        // When groups has already appeared, the earlier list goes through
                        // updateSerializableElement instead of a fresh decode; the !! holds
                        // because bit 4 is set only after a decode stored a list.
                        cartItems = (if (seen and 4 != 0) beginStructure.updateSerializableElement(desc, index, ArrayListSerializer(PickupPointsGroupSerializer), cartItems!!) else beginStructure.decodeSerializableElement(desc, index, ArrayListSerializer(PickupPointsGroupSerializer)))
                        seen = seen or 4
                    }
                    3 -> {
                        receivingTimes = (if (seen and 8 != 0) beginStructure.updateSerializableElement(desc, index, ArrayListSerializer(ReceivingTimeSerializer), receivingTimes!!) else beginStructure.decodeSerializableElement(desc, index, ArrayListSerializer(ReceivingTimeSerializer)))
                        seen = seen or 8
                    }
                    4 -> {
                        // Element 4 is nullable, so its update path passes the previous value
                        // without !! and may yield null.
                        additionalInfo = (if (seen and 16 != 0) beginStructure.updateNullableSerializableElement(desc, index, OrderCreationFieldSerializer.nullable, additionalInfo) else beginStructure.decodeNullableSerializableElement(desc, index, OrderCreationFieldSerializer.nullable))
                        seen = seen or 16
                    }
                    5 -> {
                        source = (if (seen and 32 != 0) beginStructure.updateSerializableElement(desc, index, OrderCreationFieldSerializer, source!!) else beginStructure.decodeSerializableElement(desc, index, OrderCreationFieldSerializer))
                        seen = seen or 32
                    }
                    6 -> {
                        dividerAfter = beginStructure.decodeBooleanElement(desc, index)
                        seen = seen or 64
                    }
                    7 -> {
                        estimatedWeight = beginStructure.decodeLongElement(desc, index)
                        seen = seen or 128
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        } else {
            title = beginStructure.decodeStringElement(desc, 0)
            subtitle = beginStructure.decodeStringElement(desc, 1)
            cartItems = beginStructure.decodeSerializableElement(desc, 2, ArrayListSerializer(PickupPointsGroupSerializer))
            receivingTimes = beginStructure.decodeSerializableElement(desc, 3, ArrayListSerializer(ReceivingTimeSerializer))
            additionalInfo = beginStructure.decodeNullableSerializableElement(desc, 4, OrderCreationFieldSerializer.nullable)
            source = beginStructure.decodeSerializableElement(desc, 5, OrderCreationFieldSerializer)
            dividerAfter = beginStructure.decodeBooleanElement(desc, 6)
            estimatedWeight = beginStructure.decodeLongElement(desc, 7)
            // Sequential decoding reads every element
            seen = Int.MAX_VALUE
        }
        beginStructure.endStructure(desc)
        // Example: input holding only title and weight leaves seen = 1 or 128 = 129, so the
        // constructor sees bits 0 and 7 and treats the other six as absent. The sequential path
        // passes Int.MAX_VALUE instead.
        return OrderCreationPickupAddress(seen, title, subtitle, cartItems, receivingTimes, additionalInfo, source, dividerAfter, estimatedWeight, null)
    }

    final override fun serialize(encoder: Encoder, value: OrderCreationPickupAddress) {
        val desc = descriptor
        val beginStructure = encoder.beginStructure(desc)
        // Only opening and closing the structure happen here; write$Self on the class writes the
        // elements in between.
        OrderCreationPickupAddress.`write$Self`(value, beginStructure, desc)
        beginStructure.endStructure(desc)
    }

    /**
     * The order must match the descriptor's indices; only element 4 is wrapped nullable, matching
     * its nullable decode.
     */
    final override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, ArrayListSerializer(PickupPointsGroupSerializer), ArrayListSerializer(ReceivingTimeSerializer), OrderCreationFieldSerializer.nullable, OrderCreationFieldSerializer, BooleanSerializer, LongSerializer)
}
