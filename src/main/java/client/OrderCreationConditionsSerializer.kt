/*
 * Encodes and decodes OrderCreationConditions across seven elements: optional title, desc and
 * receiverContacts, and required date, time, dividerAfter and weight. Encoding goes through
 * OrderCreationConditions.writeSelf. Decoding fills one local per element, records each arrival as
 * a bit in propMask, and passes the locals plus the mask to the OrderCreationConditions mask
 * constructor. The two OrderCreationField elements share one serializer, and the receiver contacts
 * element may be null.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object OrderCreationConditionsSerializer : GeneratedSerializer<OrderCreationConditions> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("client.GeneratedOrderCreationConditions", this, 7).apply {
            addElement("title", true)
            addElement("desc", true)
            addElement("date", false)
            addElement("time", false)
            addElement("receiverContacts", true)
            addElement("dividerAfter", false)
            addElement("weight", false)
    }

    override fun serialize(encoder: Encoder, value: OrderCreationConditions) {
        val output = encoder.beginStructure(descriptor)
        OrderCreationConditions.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): OrderCreationConditions {
         var propMask: Int = 0
         // prop5 and prop6 are primitives, so false and 0L only hold their place; mask bits 0x20
         // and 0x40 record whether dividerAfter and weight were actually read.
         var prop0: String? = null; var prop1: String? = null; var prop2: OrderCreationField? = null; var prop3: OrderCreationField? = null; var prop4: OrderCreationReceiverContacts? = null; var prop5: Boolean = false; var prop6: Long = 0L

        // The cast widens the contacts serializer to a nullable result type so it fits
        // decodeNullableSerializableElement and updateNullableSerializableElement.
        val contactsSerializer = GeneratedOrderCreationReceiverContactsSerializer as DeserializationStrategy<OrderCreationReceiverContacts?>

        val input = decoder.beginStructure(descriptor)
        // In sequential mode every element is read in index order and the mask becomes all ones,
        // so each of the seven bits counts as present.
        if (input.decodeSequentially()) {
            // all elements come in declaration order
            prop0 = input.decodeStringElement(descriptor, 0)
            prop1 = input.decodeStringElement(descriptor, 1)
            prop2 = input.decodeSerializableElement(descriptor, 2, OrderCreationFieldSerializer)
            prop3 = input.decodeSerializableElement(descriptor, 3, OrderCreationFieldSerializer)
            prop4 = input.decodeNullableSerializableElement(descriptor, 4, contactsSerializer)
            prop5 = input.decodeBooleanElement(descriptor, 5)
            prop6 = input.decodeLongElement(descriptor, 6)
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
                // A repeated "date" key merges into the OrderCreationField already decoded. The 0x4 bit
                // guarantees prop2 is set before the !!.
                prop2 = if ((propMask and 0x4) != 0) input.updateSerializableElement(descriptor, 2, OrderCreationFieldSerializer, prop2!!) else input.decodeSerializableElement(descriptor, 2, OrderCreationFieldSerializer)
                propMask = propMask or 0x4
            } else if (index == 3) {
                // "time" follows the same merge rule, guarded by bit 0x8.
                prop3 = if ((propMask and 0x8) != 0) input.updateSerializableElement(descriptor, 3, OrderCreationFieldSerializer, prop3!!) else input.decodeSerializableElement(descriptor, 3, OrderCreationFieldSerializer)
                propMask = propMask or 0x8
            } else if (index == 4) {
                // The contacts update accepts a null previous value, so no !! is needed here; bit
                // 0x10 only decides between an update and a fresh decode.
                prop4 = if ((propMask and 0x10) != 0) input.updateNullableSerializableElement(descriptor, 4, contactsSerializer, prop4) else input.decodeNullableSerializableElement(descriptor, 4, contactsSerializer)
                propMask = propMask or 0x10
            } else if (index == 5) {
                prop5 = input.decodeBooleanElement(descriptor, 5)
                propMask = propMask or 0x20
            } else if (index == 6) {
                prop6 = input.decodeLongElement(descriptor, 6)
                propMask = propMask or 0x40
            } else {
                throw UnknownFieldException(index)
            }
        }

        }
        input.endStructure(descriptor)

        // Mask example: keys "date", "time", "dividerAfter" and "weight" give 0x4 + 0x8 + 0x20 +
        // 0x40 = 0x6C, leaving title, desc and receiverContacts unset.
        return OrderCreationConditions(propMask, prop0, prop1, prop2, prop3, prop4, prop5, prop6, null)
    }

    /**
     * Serializers are listed in descriptor index order, with the contacts serializer made nullable
     * to match element 4.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), OrderCreationFieldSerializer, OrderCreationFieldSerializer, GeneratedOrderCreationReceiverContactsSerializer.nullable, Boolean.serializer(), Long.serializer())
}
