/*
 * Converts OrderCreationConfigForWay to and from kotlinx.serialization formats under the serial
 * name client.GeneratedOrderCreationConfigForWay, with nine elements. The descriptor fixes each
 * element's index and whether it is optional, and childSerializers lists the per-index serializers
 * in the same order. deserialize reads elements either in fixed order or by index, recording which
 * ones arrived in a bit mask. serialize hands the open encoder to
 * OrderCreationConfigForWay.writeSelf. The index numbers in deserialize, childSerializers and the
 * descriptor must agree; reordering one without the others mixes up values.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.makeNullable

object OrderCreationConfigForWaySerializer : GeneratedSerializer<OrderCreationConfigForWay> {
    /**
     * Elements 0 (receivingWayId) and 1 (payment) are added without the optional flag, so formats
     * treat them as required; elements 2 to 8 are marked optional. Formats see the serial name
     * given here, not the Kotlin class name.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("client.GeneratedOrderCreationConfigForWay", this, 9).apply {
            addElement("receivingWayId")
            addElement("payment")
            addElement("contacts", true)
            addElement("deliveryAddress", true)
            addElement("pickupAddress", true)
            addElement("conditions", true)
            addElement("additionalInfo", true)
            addElement("prompt", true)
            addElement("cashBack", true)
        }

    /**
     * Position in this array is the element index: a string for 0, a non-null payment for 1, and
     * nullable wrappers for 2 to 8 so an explicit null is accepted for those.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer,
                                                           GeneratedOrderCreationPaymentSerializer,
                                                           makeNullable(OrderCreationContactsSerializer),
                                                           makeNullable(GeneratedOrderCreationDeliveryAddressSerializer),
                                                           makeNullable(OrderCreationPickupAddressSerializer),
                                                           makeNullable(OrderCreationConditionsSerializer),
                                                           makeNullable(OrderCreationAdditionalInfoSerializer),
                                                           makeNullable(OrderCreationPromptSerializer),
                                                           makeNullable(GeneratedOrderCreationCashBackSerializer))

    /**
     * The locals are declared without values. Each branch below assigns all of them before the
     * constructor call, which the compiler requires.
     */
    override fun deserialize(decoder: Decoder): OrderCreationConfigForWay = decoder.beginStructure(descriptor).run {
        // One bit per element that was read; all bits are set when the input is decoded sequentially.
        var bitField: Int
        var receivingWayId: String?
        var payment: GeneratedOrderCreationPayment?
        var contacts: GeneratedOrderCreationContacts?
        var deliveryAddress: GeneratedOrderCreationDeliveryAddress?
        var pickupAddress: OrderCreationPickupAddress?
        var conditions: OrderCreationConditions?
        var additionalInfo: OrderCreationAdditionalInfo?
        var prompt: OrderCreationPrompt?
        var cashBack: GeneratedOrderCreationCashBack?
        if (decodeSequentially()) {
            // The sequential path is taken when the decoder reports that elements come complete
            // and in index order. All nine are then read directly, without decodeElementIndex.
            receivingWayId = decodeStringElement(descriptor, 0)
            payment = decodeSerializableElement(descriptor, 1, GeneratedOrderCreationPaymentSerializer)
            contacts = decodeNullableSerializableElement(descriptor, 2, OrderCreationContactsSerializer.nullable)
            deliveryAddress = decodeNullableSerializableElement(descriptor,
                                                                3,
                                                                GeneratedOrderCreationDeliveryAddressSerializer.nullable)
            pickupAddress = decodeNullableSerializableElement(descriptor, 4, OrderCreationPickupAddressSerializer.nullable)
            conditions = decodeNullableSerializableElement(descriptor, 5, OrderCreationConditionsSerializer.nullable)
            additionalInfo = decodeNullableSerializableElement(descriptor, 6, OrderCreationAdditionalInfoSerializer.nullable)
            prompt = decodeNullableSerializableElement(descriptor, 7, OrderCreationPromptSerializer.nullable)
            cashBack = decodeNullableSerializableElement(descriptor, 8, GeneratedOrderCreationCashBackSerializer.nullable)
            // Int.MAX_VALUE sets bits 0 to 30, covering all nine element bits, so every element
            // counts as present.
            bitField = Int.MAX_VALUE
        }
        else {
            // Null stands for an element not yet seen; an element missing from the input stays
            // null and its bit stays 0.
            receivingWayId = null
            payment = null
            contacts = null
            deliveryAddress = null
            pickupAddress = null
            conditions = null
            additionalInfo = null
            prompt = null
            cashBack = null
            bitField = 0
            // The loop has no bound of its own. It ends only at READ_DONE or on an exception, such
            // as UnknownFieldException for an index outside 0 to 8.
            loop@ while (true) {
                // The decoder returns element indices in input order, which may differ from
                // declaration order.
                val index = decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.READ_DONE -> break@loop
                    0 -> {
                        // A repeated receivingWayId simply replaces the earlier string.
                        receivingWayId = decodeStringElement(descriptor, 0)
                        bitField = bitField or (1 shl 0)
                    }
                    1 -> {
                        // If payment already appeared, its bit is set and
                        // updateSerializableElement gets the previous value to merge into instead
                        // of decoding afresh. The !! holds because the bit is only set after a
                        // non-null payment was stored.
                        payment = if ((bitField and (1 shl 1)) != 0)
                            updateSerializableElement(descriptor,
                                                      1,
                                                      GeneratedOrderCreationPaymentSerializer,
                                                      payment!!)
                        else
                            decodeSerializableElement(descriptor,
                                                      1,
                                                      GeneratedOrderCreationPaymentSerializer)
                        bitField = bitField or (1 shl 1)
                    }
                    2 -> {
                        // Repeats of the nullable elements 2 to 8 are handled the same way, except
                        // that the previous value passed to the update call may itself be null if
                        // the input carried an explicit null.
                        contacts = if ((bitField and (1 shl 2)) != 0)
                            updateNullableSerializableElement(descriptor,
                                                              2,
                                                              OrderCreationContactsSerializer.nullable,
                                                              contacts)
                        else
                            decodeNullableSerializableElement(descriptor,
                                                              2,
                                                              OrderCreationContactsSerializer.nullable)
                        bitField = bitField or (1 shl 2)
                    }
                    3 -> {
                        deliveryAddress = if ((bitField and (1 shl 3)) != 0)
                            updateNullableSerializableElement(descriptor,
                                                              3,
                                                              GeneratedOrderCreationDeliveryAddressSerializer.nullable,
                                                              deliveryAddress)
                        else
                            decodeNullableSerializableElement(descriptor,
                                                              3,
                                                              GeneratedOrderCreationDeliveryAddressSerializer.nullable)
                        bitField = bitField or (1 shl 3)
                    }
                    4 -> {
                        pickupAddress = if ((bitField and (1 shl 4)) != 0)
                            updateNullableSerializableElement(descriptor,
                                                              4,
                                                              OrderCreationPickupAddressSerializer.nullable,
                                                              pickupAddress)
                        else
                            decodeNullableSerializableElement(descriptor,
                                                              4,
                                                              OrderCreationPickupAddressSerializer.nullable)
                        bitField = bitField or (1 shl 4)
                    }
                    5 -> {
                        conditions = if ((bitField and (1 shl 5)) != 0)
                            updateNullableSerializableElement(descriptor,
                                                              5,
                                                              OrderCreationConditionsSerializer.nullable,
                                                              conditions)
                        else
                            decodeNullableSerializableElement(descriptor,
                                                              5,
                                                              OrderCreationConditionsSerializer.nullable)
                        bitField = bitField or (1 shl 5)
                    }
                    6 -> {
                        additionalInfo = if ((bitField and (1 shl 6)) != 0)
                            updateNullableSerializableElement(descriptor,
                                                              6,
                                                              OrderCreationAdditionalInfoSerializer.nullable,
                                                              additionalInfo)
                        else
                            decodeNullableSerializableElement(descriptor,
                                                              6,
                                                              OrderCreationAdditionalInfoSerializer.nullable)
                        bitField = bitField or (1 shl 6)
                    }
                    7 -> {
                        prompt = if ((bitField and (1 shl 7)) != 0)
                            updateNullableSerializableElement(descriptor,
                                                              7,
                                                              OrderCreationPromptSerializer.nullable,
                                                              prompt)
                        else
                            decodeNullableSerializableElement(descriptor,
                                                              7,
                                                              OrderCreationPromptSerializer.nullable)
                        bitField = bitField or (1 shl 7)
                    }
                    8 -> {
                        // cashBack uses bit 8 (value 256), the highest bit this mask uses.
                        cashBack = if ((bitField and (1 shl 8)) != 0)
                            updateNullableSerializableElement(descriptor,
                                                              8,
                                                              GeneratedOrderCreationCashBackSerializer.nullable,
                                                              cashBack)
                        else
                            decodeNullableSerializableElement(descriptor,
                                                              8,
                                                              GeneratedOrderCreationCashBackSerializer.nullable)
                        bitField = bitField or (1 shl 8)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure runs after the last element, so the decoder finishes the structure before
        // the object is built.
        endStructure(descriptor)
        // Example: input with only receivingWayId and cashBack gives bitField 1 or 256 = 257, and
        // the other seven values stay null. The mask, the values and a null marker go to the
        // constructor. After sequential decoding the mask is Int.MAX_VALUE instead.
        OrderCreationConfigForWay(bitField, receivingWayId, payment, contacts, deliveryAddress, pickupAddress, conditions, additionalInfo, prompt, cashBack, null)
    }

    /**
     * Element writing is delegated to writeSelf, which receives the encoder already inside the
     * structure, along with the same descriptor. endStructure closes the structure afterwards.
     */
    override fun serialize(encoder: Encoder, value: OrderCreationConfigForWay) =
        encoder.beginStructure(descriptor).run {
            OrderCreationConfigForWay.writeSelf(value, this, descriptor)
            endStructure(descriptor)
        }
}
