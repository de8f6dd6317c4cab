/*
 * Maps GeneratedOrderCreate to and from a ten-element structure. Serialization opens the
 * structure, lets GeneratedOrderCreate.encodeSelf write the elements and then closes it.
 * Deserialization reads elements into nullable locals in whatever order the format supplies them
 * and sets one mask bit per element index seen. It then closes the structure and passes the mask
 * and values to the constructor that takes the mask. Nested values go through the per-element
 * serializers also listed in childSerializers.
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
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object GeneratedOrderCreateSerializer : GeneratedSerializer<GeneratedOrderCreate> {
  /**
   * Only receivingWay (index 1) and payment (index 4) are marked non-optional. The indices these
   * calls assign must line up with the when branches below and with the childSerializers array.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("client.GeneratedOrderCreate", this, 10).apply {
        addElement("items", isOptional = true)
        addElement("receivingWay", isOptional = false)
        addElement("pickupAddress", isOptional = true)
        addElement("deliveryAddress", isOptional = true)
        addElement("payment", isOptional = false)
        addElement("senderContacts", isOptional = true)
        addElement("receiverContacts", isOptional = true)
        addElement("comment", isOptional = true)
        addElement("receivingAt", isOptional = true)
        addElement("discount", isOptional = true)
      }

  override fun serialize(encoder: Encoder, `value`: GeneratedOrderCreate) {
    val composite = encoder.beginStructure(descriptor)
    GeneratedOrderCreate.encodeSelf(value, composite, descriptor)
    composite.endStructure(descriptor)
  }

  /**
   * Delegates to the inherited patch, so no merging specific to this type happens here.
   */
  override fun patch(decoder: Decoder, old: GeneratedOrderCreate): GeneratedOrderCreate {
    return super.patch(decoder, old)
  }

  override fun deserialize(decoder: Decoder): GeneratedOrderCreate {
    // Bit i of the mask is 1 shl i and records that element i was read. For example, input holding
    // only receivingWay and payment yields 2 or 16 = 18.
    var _bitMask0: Int = 0
    var items: List<GeneratedOrderItem>? = null
    var receivingWay: DeliveryMethod? = null
    var pickupAddress: PickupAddress? = null
    var deliveryAddress: DeliveryAddress2? = null
    var payment: OrderCreatePayment? = null
    var senderContacts: OrderContacts? = null
    var receiverContacts: OrderContacts? = null
    var comment: String? = null
    var receivingAt: ReceivingAt? = null
    var discount: Double? = null
    val dcInput: CompositeDecoder = decoder.beginStructure(descriptor)
    // Sequential mode reads all ten elements in index order and marks every bit at once with
    // Int.MAX_VALUE.
    if(dcInput.decodeSequentially()) {
      items = dcInput.decodeSerializableElement(descriptor, 0, ListSerializer(OrderItemSerializer))
      receivingWay = dcInput.decodeSerializableElement(descriptor, 1, ReceivingWaySerializer())
      pickupAddress = dcInput.decodeNullableSerializableElement(descriptor, 2, PickupAddressSerializer.nullable)
      deliveryAddress = dcInput.decodeNullableSerializableElement(descriptor, 3,
          DeliveryAddressSerializer.nullable)
      payment = dcInput.decodeSerializableElement(descriptor, 4, OrderCreatePaymentSerializer)
      senderContacts = dcInput.decodeNullableSerializableElement(descriptor, 5,
          GeneratedOrderContactsSerializer.nullable)
      receiverContacts = dcInput.decodeNullableSerializableElement(descriptor, 6,
          GeneratedOrderContactsSerializer.nullable)
      comment = dcInput.decodeStringElement(descriptor, 7)
      receivingAt = dcInput.decodeNullableSerializableElement(descriptor, 8, ReceivingAtSerializer.nullable)
      discount = dcInput.decodeNullableSerializableElement(descriptor, 9, kotlin.Double.serializer().nullable)
      _bitMask0 = 2147483647
    } else {
      var index: Int = 0
      Label@
      // decodeElementIndex returns -1 once the structure has no more elements, and both the when
      // branch and the loop condition treat that as the end.
      while(index != -1) {
        index = dcInput.decodeElementIndex(descriptor)
        // Indices 0 to 9 map to the locals, and any other index raises UnknownFieldException.
        when(index) {
          -1 -> break@Label
          0 -> {
            // If bit 1 is already set, items appeared earlier in the same input. The earlier list
            // is handed to updateSerializableElement so the format can merge the repeat into it.
            // The !! relies on that earlier decode having returned a non-null list.
            items = if ((_bitMask0 and 1) != 0)
                dcInput.updateSerializableElement(descriptor, 0, ListSerializer(OrderItemSerializer),
                    items!!)
            else
                dcInput.decodeSerializableElement(descriptor, 0, ListSerializer(OrderItemSerializer))
            _bitMask0 = _bitMask0 or 1
          }
          1 -> {
            receivingWay = if ((_bitMask0 and 2) != 0)
                dcInput.updateSerializableElement(descriptor, 1, ReceivingWaySerializer(),
                    receivingWay!!)
            else
                dcInput.decodeSerializableElement(descriptor, 1, ReceivingWaySerializer())
            _bitMask0 = _bitMask0 or 2
          }
          2 -> {
            // Nullable elements use the nullable update call, which accepts a null previous value,
            // so no !! is needed here.
            pickupAddress = if ((_bitMask0 and 4) != 0)
                dcInput.updateNullableSerializableElement(descriptor, 2, PickupAddressSerializer.nullable,
                    pickupAddress)
            else
                dcInput.decodeNullableSerializableElement(descriptor, 2, PickupAddressSerializer.nullable)
            _bitMask0 = _bitMask0 or 4
          }
          3 -> {
            deliveryAddress = if ((_bitMask0 and 8) != 0)
                dcInput.updateNullableSerializableElement(descriptor, 3, DeliveryAddressSerializer.nullable,
                    deliveryAddress)
            else
                dcInput.decodeNullableSerializableElement(descriptor, 3, DeliveryAddressSerializer.nullable)
            _bitMask0 = _bitMask0 or 8
          }
          4 -> {
            payment = if ((_bitMask0 and 16) != 0)
                dcInput.updateSerializableElement(descriptor, 4, OrderCreatePaymentSerializer,
                    payment!!)
            else
                dcInput.decodeSerializableElement(descriptor, 4, OrderCreatePaymentSerializer)
            _bitMask0 = _bitMask0 or 16
          }
          5 -> {
            senderContacts = if ((_bitMask0 and 32) != 0)
                dcInput.updateNullableSerializableElement(descriptor, 5,
                    GeneratedOrderContactsSerializer.nullable, senderContacts)
            else
                dcInput.decodeNullableSerializableElement(descriptor, 5,
                    GeneratedOrderContactsSerializer.nullable)
            _bitMask0 = _bitMask0 or 32
          }
          6 -> {
            receiverContacts = if ((_bitMask0 and 64) != 0)
                dcInput.updateNullableSerializableElement(descriptor, 6,
                    GeneratedOrderContactsSerializer.nullable, receiverContacts)
            else
                dcInput.decodeNullableSerializableElement(descriptor, 6,
                    GeneratedOrderContactsSerializer.nullable)
            _bitMask0 = _bitMask0 or 64
          }
          7 -> {
            // The comment string is decoded afresh each time, so a repeated comment element simply
            // replaces the earlier one.
            comment = dcInput.decodeStringElement(descriptor, 7)
            _bitMask0 = _bitMask0 or 128
          }
          8 -> {
            receivingAt = if ((_bitMask0 and 256) != 0)
                dcInput.updateNullableSerializableElement(descriptor, 8, ReceivingAtSerializer.nullable,
                    receivingAt)
            else
                dcInput.decodeNullableSerializableElement(descriptor, 8, ReceivingAtSerializer.nullable)
            _bitMask0 = _bitMask0 or 256
          }
          9 -> {
            discount = if ((_bitMask0 and 512) != 0)
                dcInput.updateNullableSerializableElement(descriptor, 9, kotlin.Double.serializer().nullable,
                    discount)
            else
                dcInput.decodeNullableSerializableElement(descriptor, 9, kotlin.Double.serializer().nullable)
            _bitMask0 = _bitMask0 or 512
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // endStructure is called after all elements are read and before construction, pairing with the
    // beginStructure call above.
    dcInput.endStructure(descriptor)
    // The mask comes first, then the ten values in element order, then null as the final argument.
    return GeneratedOrderCreate(_bitMask0, items, receivingWay, pickupAddress, deliveryAddress,
        payment, senderContacts, receiverContacts, comment, receivingAt, discount, null)
  }

  /**
   * There is one serializer per element, in descriptor index order. Position 7 is StringSerializer
   * for comment, and position 9 is the nullable Double serializer for discount.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ListSerializer(OrderItemSerializer),
      ReceivingWaySerializer(), PickupAddressSerializer.nullable, DeliveryAddressSerializer.nullable,
      OrderCreatePaymentSerializer, GeneratedOrderContactsSerializer.nullable,
      GeneratedOrderContactsSerializer.nullable, StringSerializer, ReceivingAtSerializer.nullable,
      kotlin.Double.serializer().nullable)
}
